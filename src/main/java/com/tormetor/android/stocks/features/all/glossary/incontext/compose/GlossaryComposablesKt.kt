package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Term page preview: termSelected is non-null here, while the list and loading previews pass null.
 */
@Preview(showSystemUi = false)
@Composable
fun GlossaryItemPreview(){
    GlossaryLayout(
        showNavBar = true,
        isLoading = false,
        glossaryItems = GlossaryPreviewData.sampleTerms,
        termSelected = GlossaryPreviewData.sampleTerm,
        onClosePress = {},
        updateSelectedTerm = {}
    )
}

@Preview(showSystemUi = false)
@Composable
fun GlossaryListPreview(){
    GlossaryLayout(
        showNavBar = true,
        isLoading = false,
        glossaryItems = GlossaryPreviewData.sampleTerms,
        termSelected = null,
        onClosePress = {},
        updateSelectedTerm = {}
    )
}

/**
 * Loading state with no items fetched yet.
 */
@Preview(showSystemUi = false)
@Composable
fun GlossaryLoadingPreview(){
    GlossaryLayout(
        showNavBar = true,
        isLoading = true,
        glossaryItems = listOf(),
        termSelected = null,
        onClosePress = {},
        updateSelectedTerm = {}
    )
}
