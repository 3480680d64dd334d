/*
 * Previews the glossary page header with a term selected, passing no-op close and back handlers.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun GlossaryItemHeaderPreview() {
    GlossaryPageHeader(isTermSelected = true, onClosePress = {}, onBackPress = {})
}
