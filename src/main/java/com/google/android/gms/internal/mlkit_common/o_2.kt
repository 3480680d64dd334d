package com.google.android.gms.internal.mlkit_common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Compose helpers that the shrinker merged under one name. */
@Suppress("ClassName")
class o_2 {
    companion object {
        /** Empty space sized by [modifier]. */
        @JvmStatic
        @Composable
        fun a(modifier: Modifier) = Spacer(modifier)
    }
}
