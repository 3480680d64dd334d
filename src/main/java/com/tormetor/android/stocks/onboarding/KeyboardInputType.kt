package com.tormetor.android.stocks.onboarding

import android.text.InputType
import com.tormetor.android.stocks.common.domain.model.onboarding.KeyboardType

/** The input type of a text field for the keyboard a form field asks for. */
fun inputTypeFor(keyboardType: KeyboardType): Int = when (keyboardType) {
    KeyboardType.ALPHANUMERIC -> InputType.TYPE_CLASS_TEXT
    KeyboardType.NUMERIC -> InputType.TYPE_CLASS_NUMBER
    KeyboardType.NUMERIC_PUNCTUATION -> InputType.TYPE_CLASS_PHONE
}
