/*
 * Turns a character offset in an AnnotatedString into a support-chat call, made only when an
 * annotation with the stored tag is there.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.ui.text.AnnotatedString

private class FreshChatViewTagLambda(
    private val annotatedString: AnnotatedString,
    private val annotationTag: String,
    private val onChatWithSupport: () -> Unit,
) : Function1<Int, Unit> {
    override fun invoke(offset: Int) {
        // Start and end both equal offset, so only annotations covering that one position match,
        // and if none match the callback is not called.
        annotatedString.getStringAnnotations(
            tag = annotationTag,
            start = offset,
            end = offset
        ).firstOrNull()?.also { onChatWithSupport.invoke() }
    }
}
