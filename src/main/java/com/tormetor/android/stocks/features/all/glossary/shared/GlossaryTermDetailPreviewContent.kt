/*
 * Draws GlossaryTermDetail from the sample term in GlossaryPreviewData, using only its title and
 * description and leaving the modifier unset.
 */
package com.tormetor.android.stocks.features.all.glossary.shared

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.glossary.incontext.compose.GlossaryPreviewData

private class GlossaryTermDetailPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val sample = GlossaryPreviewData.sampleTerm
        // No AppTheme wraps this call, unlike the card preview.
        GlossaryTermDetail(
            title = sample.title,
            description = sample.description
        )
    }
}
