package com.google.android.gms.internal.mlkit_vision_barcode

import android.app.Activity
import cafe.adriel.voyager.navigator.Navigator

/** Navigation helpers that the shrinker merged under one name. */
@Suppress("ClassName")
class b6_2 {
    companion object {
        /** Goes back one screen, or closes [activity] from the first screen. */
        @JvmStatic
        fun e(navigator: Navigator, activity: Activity) {
            if (navigator.canPop) navigator.pop() else activity.finish()
        }
    }
}
