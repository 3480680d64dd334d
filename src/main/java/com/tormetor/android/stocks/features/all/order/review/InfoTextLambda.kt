/*
 * Composable wrapper that renders InfoText with a captured text and passes the fee-schedule
 * callback through unchanged.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.BoxedString

internal class InfoTextLambda(
    private val infoText: BoxedString,
    private val onFeeScheduleClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        InfoText(infoText, onFeeScheduleClick)
    }
}
