/*
 * Converts a CharSequence into a Compose AnnotatedString and carries over Annotation spans from a
 * Spanned source. The plain text is copied first, then parseSpanned reports each recognized
 * annotation. A font annotation with value demi gets the demi font family. A clickable or url
 * annotation gets an underline plus a string annotation, tagged with the annotation's key and
 * holding its value, over the same range.
 */
package com.tormetor.android.stocks.common.util.spanned

import android.text.Spanned
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import com.tormetor.android.stocks.ui.theme.MaisonNeueFonts

class AnnotatedStringProcessor : SpannedCallback {

    fun applyAnnotationsTo(clickableText: CharSequence): AnnotatedString {
        val text = clickableText.toString()
        val annotatedString = AnnotatedString.Builder()
        annotatedString.append(text)

        // Non-Spanned input has no spans, so the result is the plain text with no styles.
        if (clickableText is Spanned) {

            this.parseSpanned(
                spanned = clickableText,
                applySpan = { key, annotation ->
                    when (key) {
                        // Font annotations with any other value are ignored.
                        AnnotationKey.Font -> if (annotation.value == "demi") {
                            annotatedString.addStyle(
                                SpanStyle(fontFamily = MaisonNeueFonts.demiFontFamily),
                                start = clickableText.getSpanStart(annotation),
                                end = clickableText.getSpanEnd(annotation)
                            )
                        }
                        AnnotationKey.Clickable,
                        AnnotationKey.Url -> {
                            annotatedString.addStyle(
                                SpanStyle(textDecoration = TextDecoration.Underline),
                                start = clickableText.getSpanStart(annotation),
                                end = clickableText.getSpanEnd(annotation)
                            )

                            // Offsets read from the source stay valid because the builder holds
                            // the same text at the same positions.
                            annotatedString.addStringAnnotation(
                                tag = annotation.key,
                                annotation = annotation.value,
                                start = clickableText.getSpanStart(annotation),
                                end = clickableText.getSpanEnd(annotation)
                            )
                        }
                        else -> {}
                    }
                }
            )
        }

        return annotatedString.toAnnotatedString()
    }
}
