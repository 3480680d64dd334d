/*
 * Captures a title, description and Modifier and forwards all three to MandateSection unchanged
 * whenever it is invoked in composition.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class MandateSectionLambda(private val title: String, private val description: String, private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
            MandateSection(title, description, modifier)
        }
}
