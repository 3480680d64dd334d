/*
 * Composable wrapper that renders Footer with the info text, the crypto-disclaimer visibility flag
 * and the fee-schedule callback, all fixed when the wrapper is built.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.BoxedString

internal class FooterLambda(
    private val infoText: BoxedString,
    private val cryptoDisclaimerVisible: Boolean,
    private val onFeeScheduleClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Footer(infoText, cryptoDisclaimerVisible, onFeeScheduleClick)
    }
}
