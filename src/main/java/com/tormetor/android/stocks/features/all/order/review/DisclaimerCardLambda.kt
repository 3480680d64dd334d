/*
 * Composable wrapper that holds a disclaimer text with arguments and renders DisclaimerCard with
 * it each time it is invoked.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.BoxedString

internal class DisclaimerCardLambda(
    private val disclaimerText: BoxedString.WithArguments
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DisclaimerCard(disclaimerText)
    }
}
