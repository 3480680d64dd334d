/*
 * Invoking it as a composable passes the stored title, description and modifier by name to
 * GlossaryTermDetail, and here the description cannot be null.
 */
package com.tormetor.android.stocks.features.all.glossary.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class GlossaryTermDetailCall(
    private val title: String,
    private val description: CharSequence,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GlossaryTermDetail(
            title = title,
            description = description,
            modifier = modifier
        )
    }
}
