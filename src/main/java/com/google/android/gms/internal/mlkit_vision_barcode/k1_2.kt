package com.google.android.gms.internal.mlkit_vision_barcode

import androidx.recyclerview.widget.DiffUtil

/** List-diff helpers. */
@Suppress("ClassName")
class k1_2 {
    companion object {
        /** The changes between the two lists that [callback] compares, with moves detected. */
        @JvmStatic
        fun a(callback: DiffUtil.Callback): DiffUtil.DiffResult = DiffUtil.calculateDiff(callback)
    }
}
