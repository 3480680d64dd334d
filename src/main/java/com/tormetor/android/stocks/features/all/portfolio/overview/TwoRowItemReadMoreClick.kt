/*
 * Turns a click offset in annotatedString into a read-more action.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.ui.text.AnnotatedString

internal class TwoRowItemReadMoreClick(
    private val annotatedString: AnnotatedString,
    private val annotationTag: String,
    private val onReadMoreClick: () -> Unit,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // Only annotations tagged annotationTag at the clicked offset count, and onReadMoreClick
        // runs only if at least one is found, so clicks elsewhere in the text do nothing.
        annotatedString.getStringAnnotations(annotationTag, offset, offset)
            .firstOrNull()?.let {
                onReadMoreClick()
            }
    }
}
