/*
 * Captures progress, modifier, height and the two colours as constructor values and forwards them
 * in the same order to RoundedLinearProgressIndicator on each invocation.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class RoundedLinearProgressIndicatorLambda(
    private val progress: Float,
    private val modifier: Modifier,
    private val height: Float,
    private val color: Long,
    private val backgroundColor: Long
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RoundedLinearProgressIndicator(progress, modifier, height, color, backgroundColor)
    }
}
