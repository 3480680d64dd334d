package com.google.android.gms.internal.mlkit_vision_barcode

import android.content.Intent
import android.os.Looper
import androidx.compose.foundation.lazy.LazyListState
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController.DeeplinkPath

/** Helpers that the shrinker merged under one name: argument checks, lists, sign-in results, deep links. */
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

        /** True when [intent] carries a deep link to reset the PIN. */
        @JvmStatic
        fun q(intent: Intent?): Boolean = deepLinkPath(intent) == DeeplinkPath.RESET_PIN.path

        /** True when [intent] carries a magic sign-in link. */
        @JvmStatic
        fun p(intent: Intent?): Boolean = deepLinkPath(intent) == DeeplinkPath.MAGIC_LOGIN.path

        /** The lowercased path that names the target of [intent]'s deep link (data, else the "link" extra). */
        private fun deepLinkPath(intent: Intent?): String? {
            val url = intent?.dataString ?: intent?.getStringExtra("link") ?: return null
            return DeepLink.fromUrl(url).getRelevantPathComponent()?.lowercase()
        }
    }
}
