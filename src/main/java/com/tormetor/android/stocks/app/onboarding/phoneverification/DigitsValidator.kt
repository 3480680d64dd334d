package com.tormetor.android.stocks.app.onboarding.phoneverification

import android.text.TextUtils
import validation.TextValidator

// Accepts an empty input or a code of exactly six digits.
internal class DigitsValidator : TextValidator("") {

    @Suppress("MagicNumber")
    override fun isValid(text: CharSequence): Boolean {
        // An empty field is valid so that a cleared input shows no error.
        if (text.isEmpty()) {
            return true
        }
        // "123456" passes, while "12345" and "12a456" fail.
        return !text.isBlank() && TextUtils.isDigitsOnly(text) && text.length == 6
    }
}
