/*
 * Adapts the header's description click into a plain (Int) -> Unit handler that forwards the
 * header's description and the clicked offset.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.ui.text.AnnotatedString

internal class AssetListHeaderDescriptionClick(
    private val header: AssetListHeader,
    private val onDescriptionClick: (AnnotatedString, Int) -> Unit,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // A null description means the click is dropped and the callback is never called.
        header.description?.let { description -> onDescriptionClick(description, it) }
    }
}
