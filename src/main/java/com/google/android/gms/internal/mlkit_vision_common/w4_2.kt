package com.google.android.gms.internal.mlkit_vision_common

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

/** The visibility binding adapters. */
@Suppress("ClassName")
class w4_2 {
    companion object {
        /** Gone while [gone] holds, visible otherwise. */
        @JvmStatic
        fun a(view: View, gone: Boolean) {
            view.isGone = gone
        }

        /** Invisible (keeping its space) while [invisible] holds, visible otherwise. */
        @JvmStatic
        fun b(view: View, invisible: Boolean) {
            view.isInvisible = invisible
        }

        /** Visible while [visible] holds, gone otherwise. */
        @JvmStatic
        fun c(view: View, visible: Boolean) {
            view.isVisible = visible
        }
    }
}
