package com.tormetor.android.stocks.features.all.newbadge

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.BackendServer
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.portfolio.HomeBackend
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * L9: the daily work that the app's start schedules, and the new-badge sync run by the app's worker
 * factory: the CMS's badges for Android are stored as new, the other platforms' are not.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class NewBadgeWorkerTest {
    private val backend = BackendServer().start()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = backend.stop()

    @Test
    fun dailyWorkIsScheduledAndTheSyncStoresTheNewBadges() {
        val work = WorkManager.getInstance(context)
        for (name in listOf("new-badges", "export-limit-reset")) {
            assertEquals(name, 1, work.getWorkInfosForUniqueWork(name).get().count { it.periodicityInfo != null })
        }
        val sync = OneTimeWorkRequest.from(NewBadgeWorker::class.java)
        work.enqueue(sync)
        HomeBackend.awaitMain { work.getWorkInfoById(sync.id).get()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(sync.id).get()?.state)

        val badges = (EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl).createNewBadgeDataSource()
        assertEquals(listOf(true, false), runBlocking { listOf(badges.hasNewBadge("savings_plans"), badges.hasNewBadge("widgets")) })
    }
}
