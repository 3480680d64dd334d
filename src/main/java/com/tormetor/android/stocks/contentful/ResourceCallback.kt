/*
 * Adapts Contentful's callback for a single-resource fetch to a suspended coroutine, resuming it
 * with the fetched resource or, after recording the error in Crashlytics, with that error.
 */
package com.tormetor.android.stocks.contentful

import com.contentful.java.cda.CDACallback
import com.contentful.java.cda.CDAResource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ResourceCallback(
    val continuation: CancellableContinuation<CDAResource>,
) : CDACallback<CDAResource>() {

    public override fun onFailure(e: Throwable?) {
        // Only a non-null error is recorded and resumed into the coroutine.
        if (e != null) {
            FirebaseCrashlytics.getInstance().recordException(e)
            continuation.resumeWithException(e)
        }
    }

    public override fun onSuccess(result: CDAResource) {
        continuation.resume(result)
    }
}
