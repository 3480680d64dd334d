package com.google.android.gms.internal.mlkit_vision_barcode

import android.content.Intent
import android.os.Looper
import androidx.compose.foundation.lazy.LazyListState
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task

/** Helpers that the shrinker merged under one name: argument checks, lists and sign-in results. */
@Suppress("ClassName")
class h6_2 {
    companion object {
        /** [value], which must not be null. */
        @JvmStatic
        fun <T> i(value: T?): T = checkNotNull(value)

        /** Fails with [message] on the main thread. */
        @JvmStatic
        fun h(message: String) = check(Looper.getMainLooper() != Looper.myLooper()) { message }

        /** True once the last item of the list is visible. */
        @JvmStatic
        fun r(listState: LazyListState): Boolean {
            val layoutInfo = listState.layoutInfo
            val last = layoutInfo.visibleItemsInfo.lastOrNull() ?: return true
            return last.index == layoutInfo.totalItemsCount - 1
        }

        /** The Google account that the sign-in activity returned in [data]. */
        @JvmStatic
        fun o(data: Intent?): Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
    }
}
