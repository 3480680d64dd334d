/*
 * Coroutine scope for lifecycle observers that mirrors the activity's handling. Subclasses launch
 * through manageCoroutine on the main dispatcher under a private Job, and each launch is tracked
 * by the job idling resource. When the observed owner is destroyed, the running children are
 * cancelled.
 */
package com.tormetor.android.stocks.app

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import xg.AppDispatchers
import xg.CoroutineManager

abstract class StocksLifecycleObserver(
    val context: Context,
    val jobIdlingResource: JobIdlingResource,
    val errorAlertManager: ErrorAlertManager,
) : DefaultLifecycleObserver, CoroutineManager, CoroutineScope {

    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + AppDispatchers.mainThread

    override fun onDestroy(owner: LifecycleOwner) {
        // Only the children are cancelled; the Job stays active for any later launches.
        coroutineContext.cancelChildren()
    }

    override fun manageCoroutine(
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        val coroutine = launch(start = start, block = block)
        jobIdlingResource.track(coroutine)
        return coroutine
    }
}
