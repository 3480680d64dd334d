/*
 * Click handler for tap offsets in an AnnotatedString. It calls onClick only when a(offset,
 * offset, tag) returns a result whose first element is non-null. An empty result does nothing.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban

import androidx.compose.ui.text.AnnotatedString

internal class ProcessedByClickListener(
    private val `$text`: AnnotatedString,
    private val `$annotationTag`: String,
    private val `$onClick`: Function0<Unit>,
) : Function1<Int, Unit> {
  override fun invoke(offset: Int) {
    val spannable = `$text`.a(offset, offset, `$annotationTag`)
    if (spannable.firstOrNull() != null) {
      `$onClick`.invoke()
    }
  }
}
