/*
 * Stores a Modifier and a ColumnScope content block and passes both straight to MandateCard when
 * the composable invoke runs.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class MandateCardLambda(private val modifier: Modifier, private val content: @Composable ColumnScope.() -> Unit) {
    @Composable
    operator fun invoke() {
            MandateCard(modifier, content)
        }
}
