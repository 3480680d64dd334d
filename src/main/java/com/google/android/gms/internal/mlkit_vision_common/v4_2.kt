package com.google.android.gms.internal.mlkit_vision_common

import android.widget.ImageView
import com.google.android.material.button.MaterialButton

/** The image binding adapters. */
@Suppress("ClassName")
class v4_2 {
    companion object {
        /** Shows the drawable [resId]; 0 clears the image. */
        @JvmStatic
        fun a(view: ImageView, resId: Int) = view.setImageResource(resId)

        /** Gives the button the icon [resId]; 0 removes the icon. */
        @JvmStatic
        fun a(button: MaterialButton, resId: Int) = button.setIconResource(resId)
    }
}
