package com.tormetor.android.stocks.features.all.logbook.export.limit

import android.content.Context
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.f_2
import androidx.work.m_2
import app.preferences.PreferencesStore

class ResetExportLimitWorker(
    context: Context,
    params: WorkerParameters,
    val storage: PreferencesStore
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): m_2 {
        // The core-ktx edit applies asynchronously by default, so the removal may persist after
        // doWork returns.
        storage.preferences.edit {
            // Removes the key rather than storing zero.
            remove("LIMIT_COUNTER")
        }
        return m_2(f_2.c)
    }

}
