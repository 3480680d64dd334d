package androidx.fragment.app

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner

/** Fragment helpers that the shrinker merged under one name. */
@Suppress("ClassName")
class o1_2 {
    companion object {
        /** Hands [result] to the listener of [requestKey] on [fragment]'s fragment manager. */
        @JvmStatic
        fun e(result: Bundle, fragment: Fragment, requestKey: String) = fragment.setFragmentResult(requestKey, result)

        /** The owner that [ownerDelegate] gives, created on first use. */
        @JvmStatic
        fun a(ownerDelegate: Lazy<ViewModelStoreOwner>): ViewModelStoreOwner = ownerDelegate.value
    }
}
