/*
 * Accepts empty text only when not required and rejects whitespace-only text; otherwise the length
 * must lie in minLength..maxLength inclusive.
 */
package com.tormetor.android.stocks.common.util.edittext.validator

import com.tormetor.android.stocks.ui.text.TextValidator

class LengthValidator constructor(
    message: String = "",
    val required: Boolean = true,
    val minLength: Int = 0,
    val maxLength: Int = Int.MAX_VALUE
) : TextValidator(message) {

    override fun validate(text: String) = when {
        text.isEmpty() -> {
            !required
        }
        text.isBlank() -> {
            false
        }
        else -> {
            // E.g. with minLength 2 and maxLength 4, "abcde" fails.
            text.length in minLength..maxLength
        }
    }
}
