/*
 * Previews the glossary page header with no term selected, using no-op close and back callbacks.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun GlossaryListHeaderPreview() {
    GlossaryPageHeader(isTermSelected = false, onClosePress = {}, onBackPress = {})
}
