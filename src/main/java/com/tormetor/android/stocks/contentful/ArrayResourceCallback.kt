/*
 * Bridges a Contentful array fetch into a coroutine: on success the waiting continuation resumes
 * with the array's items, and on failure the error is reported to Crashlytics and then thrown from
 * the suspended call.
 */
package com.tormetor.android.stocks.contentful

import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDACallback
import com.contentful.java.cda.CDAResource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ArrayResourceCallback(
    val continuation: CancellableContinuation<List<CDAResource>>,
) : CDACallback<CDAArray>() {

    public override fun onFailure(e: Throwable?) {
        // A null error is neither recorded nor passed to the continuation.
        if (e != null) {
            FirebaseCrashlytics.getInstance().recordException(e)
            continuation.resumeWithException(e)
        }
    }

    public override fun onSuccess(result: CDAArray) {
        continuation.resume(result.items())
    }
}
