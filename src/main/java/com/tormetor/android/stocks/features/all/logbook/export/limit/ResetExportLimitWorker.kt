/*
 * A WorkManager coroutine worker deletes the stored export limit counter from shared preferences
 * and always reports success.
 */
package com.tormetor.android.stocks.features.all.logbook.export.limit

import android.content.Context
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result
import app.preferences.PreferencesStore

class ResetExportLimitWorker(
    context: Context,
    params: WorkerParameters,
    internal val storage: PreferencesStore
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        storage.sharedPreferences.edit {
            // Removing the key instead of writing zero leaves it absent, so a later read gets the
            // default value its caller passes.
            remove("LIMIT_COUNTER")
        }
        return Result.success()
    }

}
