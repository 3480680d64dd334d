/*
 * Records two yes-or-no answers about prior ETF investing and understanding ETFs.
 */
package com.tormetor.android.stocks.domain.model.event

data class EtfAssessmentEvent(
    val investedBeforeInETF: Boolean,
    val understandsWhatETF: Boolean
)
