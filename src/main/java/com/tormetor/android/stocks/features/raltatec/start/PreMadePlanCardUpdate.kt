/*
 * Carries a pre-made plan's title, subtitle and click callback into PreMadePlanCard when invoked
 * inside composition.
 */
package com.tormetor.android.stocks.features.raltatec.start

import androidx.compose.runtime.Composable

class PreMadePlanCardUpdate(
    private val title: String,
    private val subtitle: String,
    private val onPlanClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        PreMadePlanCard(title, subtitle, onPlanClick)
    }
}
