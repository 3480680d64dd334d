package com.tormetor.android.stocks.onboarding.phoneverification

import android.text.TextUtils
import com.tormetor.android.stocks.ui.text.TextValidator

class VerificationCodeValidator : TextValidator("") {
    // An empty input is accepted; otherwise exactly CODE_LENGTH digits are required
    override fun validate(text: String): Boolean = text.isNullOrEmpty() || (!text.isNullOrBlank()
            && TextUtils.isDigitsOnly(text) && text.length == CODE_LENGTH)

    companion object {
        // With 6, "123456" passes while "12345" and "12a456" fail, and an empty field still
        // passes.
        private const val CODE_LENGTH = 6
    }
}
