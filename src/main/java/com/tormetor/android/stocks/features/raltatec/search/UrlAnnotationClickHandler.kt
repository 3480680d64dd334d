/*
 * Handles a click offset on popularDescription by calling a(offset, offset, Url key name) and
 * passing the first result's a value to onUrlClick; when the result is empty or that value is
 * null, nothing is called.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.ui.text.AnnotatedString
import com.tormetor.android.stocks.common.util.spanned.AnnotationKey

internal class UrlAnnotationClickHandler(
    private val popularDescription: AnnotatedString,
    private val onUrlClick: (String) -> Unit
) : (Int) -> Unit {

    override fun invoke(offset: Int) {
        val url = popularDescription.a(offset, offset, AnnotationKey.Url.keyName).firstOrNull()?.a

        if (url != null) {
            onUrlClick(url)
        }
    }
}
