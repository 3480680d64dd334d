package com.tormetor.android.stocks.common.domain.model.onboarding

import android.text.InputType

/** The keyboard that a text field shows for values of this kind. */
fun KeyboardType.toInputType(): Int = when (this) {
    KeyboardType.ALPHANUMERIC -> InputType.TYPE_CLASS_TEXT
    KeyboardType.NUMERIC -> InputType.TYPE_CLASS_NUMBER
    // Digits with separators such as dots and dashes
    KeyboardType.NUMERIC_PUNCTUATION -> InputType.TYPE_CLASS_PHONE
}
