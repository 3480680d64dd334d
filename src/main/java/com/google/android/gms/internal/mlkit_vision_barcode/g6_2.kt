package com.google.android.gms.internal.mlkit_vision_barcode

import com.tormetor.android.stocks.ui.button.widget.ButtonLoadingState
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton

/** Checks and the loading-button binding adapter, merged under one name. */
@Suppress("ClassName")
class g6_2 {
    companion object {
        /** Fails with [message] unless [condition] holds. */
        @JvmStatic
        fun b(condition: Boolean, message: Any) = check(condition) { message.toString() }

        /** Null-safe equality. */
        @JvmStatic
        fun d(first: Any?, second: Any?): Boolean = first == second

        /** Shows [button]'s spinner while [loading] holds, its label otherwise. */
        @JvmStatic
        fun a(button: SpinnerButton, loading: Boolean) {
            button.state = if (loading) ButtonLoadingState.PROGRESS else ButtonLoadingState.IDLE
        }
    }
}
