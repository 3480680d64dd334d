/*
 * Invoking it as a composable passes the stored text and modifier to GlossaryTermDescription, and
 * a null text is forwarded unchanged.
 */
package com.tormetor.android.stocks.features.all.glossary.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class GlossaryTermDescriptionCall(
    private val text: CharSequence?,
    private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        GlossaryTermDescription(
            text = text,
            modifier = modifier
        )
    }
}
