/*
 * Builds a tap handler for agreement text: a tap on a "click" annotation opens read-more, and any
 * other offset toggles the checked state.
 */
package com.tormetor.android.stocks.features.all.product.usstocks

import androidx.compose.ui.text.AnnotatedString

private fun AgreementCheckboxTextClick(
    text: AnnotatedString,
    onReadMore: () -> Unit,
    onChecked: (Boolean) -> Unit,
    checked: Boolean,
) = { offset: Int ->
    text.getStringAnnotations("click", start = offset, end = offset)
        .firstOrNull()
        ?.let { onReadMore() } ?: onChecked(!checked)
    Unit
}
