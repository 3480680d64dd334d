package com.tormetor.android.stocks.features.all.newbadge

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import backend.BackendServer
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * The daily work that the app's start schedules, and the new-badge sync run by the app's worker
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
        // Robolectric names no process, so WorkManager runs nothing here: the sync is made by the
        // app's worker factory and started as WorkManager's processor does.
        val manager = work as WorkManagerImpl
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            manager.configuration.executor, manager.workTaskExecutor, manager.configuration.workerFactory,
            WorkProgressUpdater(manager.workDatabase, manager.workTaskExecutor),
            WorkForegroundUpdater(manager.workDatabase, manager.processor, manager.workTaskExecutor))
        val sync = manager.configuration.workerFactory.createWorkerWithDefaultFallback(context, NewBadgeWorker::class.java.name, params)
        assertEquals(ListenableWorker.Result.success(), sync!!.startWork().get())

        val badges = (EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl).createNewBadgeDataSource()
        assertEquals(listOf(true, false), runBlocking { listOf(badges.hasNewBadge("savings_plans"), badges.hasNewBadge("widgets")) })
    }
}
