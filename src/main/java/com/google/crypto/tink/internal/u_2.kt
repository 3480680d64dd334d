package com.google.crypto.tink.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Compose resource helpers that the shrinker merged under one name. */
@Suppress("ClassName")
class u_2 {
    companion object {
        /** The painter of the drawable [id]. */
        @JvmStatic
        @Composable
        fun h(id: Int): Painter = painterResource(id)
    }
}
