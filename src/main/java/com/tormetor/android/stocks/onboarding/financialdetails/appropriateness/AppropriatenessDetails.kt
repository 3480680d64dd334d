/*
 * Holds four yes/no appropriateness answers. Each answer stays null until it is set, so an
 * unanswered question differs from a false one.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.appropriateness

import java.io.Serializable

data class AppropriatenessDetails(
    val investedBefore: Boolean? = null,
    val understandsBalanceChanges: Boolean? = null,
    val understandsLosingFunds: Boolean? = null,
    val hasAcceptedRiskWarning: Boolean? = null,
) : Serializable
