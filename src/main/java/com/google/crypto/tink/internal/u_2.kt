package com.google.crypto.tink.internal

import android.text.InputType
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.common.domain.model.onboarding.KeyboardType

/** Compose resource and input helpers that the shrinker merged under one name. */
@Suppress("ClassName")
class u_2 {
    companion object {
        /** The painter of the drawable [id]. */
        @JvmStatic
        @Composable
        fun h(id: Int): Painter = painterResource(id)

        /** The input type of a text field for the keyboard a form field asks for. */
        @JvmStatic
        fun j(keyboardType: KeyboardType): Int = when (keyboardType) {
            KeyboardType.ALPHANUMERIC -> InputType.TYPE_CLASS_TEXT
            KeyboardType.NUMERIC -> InputType.TYPE_CLASS_NUMBER
            KeyboardType.NUMERIC_PUNCTUATION -> InputType.TYPE_CLASS_PHONE
        }
    }
}
