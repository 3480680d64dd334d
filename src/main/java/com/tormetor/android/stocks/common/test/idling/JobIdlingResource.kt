/*
 * Counts running coroutine jobs so an idling check knows when work is pending. Each tracked job
 * registers a completion handler that untracks it, and the inherited callback is told it went idle
 * once the map empties. runUntracked lifts the current job out for the duration of a block.
 */
package com.tormetor.android.stocks.common.test.idling

import app.wrapper.AgreementsLoaded
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

class JobIdlingResource : AgreementsLoaded() {

    /**
     * Synchronized because completion handlers run on whatever thread finishes the job,
     * concurrently with track and untrack.
     */
    private val jobs: MutableMap<Job, DisposableHandle> = Collections.synchronizedMap(LinkedHashMap())

    fun untrack(job: Job): Boolean {
        jobs.remove(job)?.let {
            it.dispose()
            // Tell the registered callback once no tracked jobs remain
            if (jobs.isEmpty()) callback?.onTransitionToIdle()
            return true
        }
        return false
    }

    fun track(job: Job) {
        // Inactive or already tracked jobs are ignored, so duplicate calls register only one
        // handler.
        if (job.isActive && !jobs.containsKey(job)) {
            jobs[job] = job.invokeOnCompletion {
                untrack(job)
            }
            // A job that finished before its handle was stored is removed here instead.
            if (job.isCompleted) untrack(job)
        }
    }

    suspend fun <T> runUntracked(body: suspend () -> T): T {
        // The !! throws if the caller's coroutine context has no Job.
        val job = coroutineContext[Job]!!
        val previouslyTracked = untrack(job)
        return try {
            body()
        } finally {
            // Re-tracked only if it was tracked before, so an untracked caller stays untracked.
            if (previouslyTracked) track(job)
        }
    }
}
