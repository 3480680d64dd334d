package com.tormetor.android.stocks.common.app

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.coroutines.CoroutineLauncher
import kotlin.coroutines.CoroutineContext

/**
 * A [DefaultLifecycleObserver] that implements [CoroutineScope] on the main dispatcher.
 *
 * It takes advantage of lifecycle and automatically cancels coroutines in the [onDestroy] method.
 *
 * Jobs started through [launch] are tracked by the given [JobIdlingResource].
 */
abstract class StocksLifecycleObserver(
    protected val context: Context,
    private val jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager
) : DefaultLifecycleObserver, CoroutineLauncher, CoroutineScope {

    /**
     * Specific job of this observer.
     */
    private val job: Job = Job()

    /**
     * Launches [block] and tracks the resulting job in given [jobIdlingResource].
     */
    final override fun launch(
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // The cast selects the coroutine builder instead of this member
        val job = (this as CoroutineScope).launch(start = start, block = block)
        // Every job from this method is tracked, whatever start is given.
        jobIdlingResource.track(job)
        return job
    }

    /**
     * The single job is the parent of every launched coroutine, so cancelling it stops them all.
     * Main keeps them on the UI thread.
     */
    final override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Cancels [coroutineContext] of this observer.
     */
    final override fun onDestroy(owner: LifecycleOwner) {
        // Cancels the shared job. Coroutines launched after destroy get a cancelled parent and are
        // cancelled at once.
        coroutineContext.cancel()
    }

    final override fun onResume(owner: LifecycleOwner) = Unit
    /**
     * onCreate is the only lifecycle callback that subclasses may override.
     */
    override fun onCreate(owner: LifecycleOwner) = Unit
    final override fun onStart(owner: LifecycleOwner) = Unit
    final override fun onPause(owner: LifecycleOwner) = Unit
    final override fun onStop(owner: LifecycleOwner) = Unit
}
