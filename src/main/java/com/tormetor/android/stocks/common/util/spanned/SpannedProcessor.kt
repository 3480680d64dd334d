/*
 * Reads Annotation spans from a Spanned and turns the recognized ones into view-system spans.
 * parseSpanned is the shared step: it collects every Annotation across the whole text, maps each
 * key through AnnotationKey and skips unknown keys. SpannedProcessor copies the input into a
 * SpannableStringBuilder. It then adds a FontSpan for font=demi annotations and a type-0
 * AnnotationClickSpan for clickable and url annotations, each over that annotation's own range.
 */
package com.tormetor.android.stocks.common.util.spanned

import android.content.Context
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.util.FontSpan
import fonts.FontLoader

/** Calls [applySpan] for each annotation span of [spanned] whose key is an [AnnotationKey]. */
fun SpannedCallback.parseSpanned(spanned: Spanned, applySpan: (AnnotationKey, Annotation) -> Unit) {
    spanned.getSpans(0, spanned.length, Annotation::class.java).forEach { a -> AnnotationKey.getKeyByName(a.key)?.let { applySpan(it, a) } }
}

class SpannedProcessor(val context: Context) : SpannedCallback {

    fun applyAnnotationsTo(clickableText: CharSequence): SpannableStringBuilder {
        // The copy keeps the input's spans, so the annotations are found on it and the new spans
        // sit alongside them.
        val spannable = SpannableStringBuilder(clickableText)
        this.parseSpanned(
            spanned = spannable,
            applySpan = { key, annotation ->
                val onClickCallback = { _: View, _: String -> }

                when (key) {
                    AnnotationKey.Font -> if (annotation.value == "demi") {
                        // A null typeface leaves the range without a font span.
                        val typeface = FontLoader.getFont(R.font.maisonneue_demi, context)
                        if (typeface != null) {
                            spannable.setSpan(
                                FontSpan(typeface),
                                spannable.getSpanStart(annotation),
                                spannable.getSpanEnd(annotation),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    AnnotationKey.Clickable,
                    AnnotationKey.Url -> {
                        // The click span gets an empty callback, so a tap on it does nothing.
                        spannable.setSpan(
                            AnnotationClickSpan(0, onClickCallback, annotation),
                            spannable.getSpanStart(annotation),
                            spannable.getSpanEnd(annotation),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    else -> {}
                }
            }
        )
        return spannable
    }
}
