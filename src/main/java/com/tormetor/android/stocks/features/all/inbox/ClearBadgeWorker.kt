/*
 * Runs as a WorkManager coroutine job that clears the inbox badge. doWork calls resetInbox on the
 * injected BadgeContract and reports success when that call returns. Cancellation is rethrown, and
 * any other failure asks for a retry until the attempt count passes three.
 */
package com.tormetor.android.stocks.features.all.inbox

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.tormetor.android.stocks.features.all.common.badge.BadgeContract
import java.util.concurrent.CancellationException

class ClearBadgeWorker(
    context: Context,
    val params: WorkerParameters,
    val badgeUseCase: BadgeContract,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return runCatching {
            if (badgeUseCase.inboxBadgeCountFlow.value <= 0) {
                // An empty badge does not skip the reset
                Result.success()
            }
            badgeUseCase.resetInbox()
        }
            .onFailure { exception ->
                (exception as? CancellationException)?.let {
                    // Rethrowing lets coroutine cancellation propagate instead of being counted as
                    // a failure and retried.
                    throw it
                }
            }
            .fold(
                onSuccess = { Result.success() },
                onFailure = {
                    if (params.runAttemptCount <= 3) {
                        // Attempt counts start at 0, so attempts 0 through 3 retry and the fifth
                        // run, with count 4, returns failure.
                        Result.retry()
                    } else {
                        Result.failure()
                    }
                }
            )
    }
}
