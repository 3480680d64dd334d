package com.tormetor.android.stocks.contentful

import com.contentful.java.cda.CDACallback
import com.contentful.java.cda.CDAResource
import com.google.android.gms.internal.mlkit_vision_barcode.i6_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Bridges one resource fetch into a suspending caller.
 */
class ResourceCallback(
    val continuation: CancellableContinuation<CDAResource>,
) : CDACallback<CDAResource>() {

    /**
     * A null error leaves the continuation unresumed; the suspended caller waits until cancelled.
     */
    public override fun onFailure(e: Throwable?) {
        if (e != null) {
            i6_2.e().a(e)
            continuation.resumeWithException(e)
        }
    }

    public override fun onSuccess(result: CDAResource) {
        continuation.resume(result)
    }
}
