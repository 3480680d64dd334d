/*
 * Builds WorkManager at app startup through androidx.startup. It pulls worker factory providers
 * from the Hilt application component and keys them by worker class name. It then initializes
 * WorkManager with a factory that looks each worker up by that name. Last, it enqueues two unique
 * daily periodic jobs with KEEP, so repeated startups leave existing schedules alone.
 */
package com.tormetor.android.stocks.features.all.startup

import android.content.Context
import androidx.startup.Initializer
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.features.all.logbook.export.limit.ResetExportLimitWorker
import com.tormetor.android.stocks.features.all.newbadge.NewBadgeWorker
import dagger.hilt.android.internal.Contexts
import dagger.hilt.EntryPoints
import dagger.hilt.internal.Preconditions
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import dagger.hilt.internal.GeneratedComponentManagerHolder

class WorkManagerInitializer : Initializer<WorkManager> {

    /**
     * An empty list means the startup library runs this initializer without first running any
     * other.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context): WorkManager {
        val application = Contexts.getApplication(context.applicationContext)
        // Fails with an exception before the cast and entry-point lookup below, when the
        // application is not Hilt-generated.
        Preconditions.checkState(
            application is GeneratedComponentManagerHolder,
            "Expected application to implement GeneratedComponentManagerHolder. " +
                "Check that you're passing in an application context that uses Hilt. " +
                "Application class found: ${application.javaClass}",
        )
        (application as GeneratedComponentManagerHolder).componentManager()
        // The cast to AppComponentImpl depends on the application being a GeneratedComponentManagerHolder, as the message
        // above says.
        val component = EntryPoints.get(
            application,
            ApplicationEntryPoint::class.java,
        ) as AppComponentImpl

        // Worker class names mapped to the providers of their factories
        val mapBuilder = LinkedHashMap<String, Provider<out WorkerAssistedFactory<out ListenableWorker>>>(3)
        // Keys must equal the workers' fully qualified class names, because WorkManager passes the
        // enqueued class name to createWorker. A mistyped key finds no factory.
        mapBuilder["com.tormetor.android.stocks.features.all.inbox.ClearBadgeWorker"] =
            component.clearBadgeWorkerFactoryProvider
        mapBuilder["com.tormetor.android.stocks.features.all.newbadge.NewBadgeWorker"] =
            component.newBadgeWorkerFactoryProvider
        mapBuilder["com.tormetor.android.stocks.features.all.logbook.export.limit.ResetExportLimitWorker"] =
            component.resetExportLimitWorkerFactoryProvider
        val workerFactory = InjectedWorkerFactory(mapBuilder)
        // Must run before getInstance below; WorkManager throws if initialize is called twice in
        // one process.
        WorkManager.initialize(
            context,
            Configuration.Builder().setWorkerFactory(workerFactory).build(),
        )

        val workManager = WorkManager.getInstance(context)
        // Repeats once per day and runs only while a network connection is available.
        val newBadgesWork = PeriodicWorkRequestBuilder<NewBadgeWorker>(1, TimeUnit.DAYS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build(),
            ).build()
        // With KEEP, an existing "new-badges" schedule is kept and this request is dropped, so
        // startup does not reset its timer.
        workManager.enqueueUniquePeriodicWork(
            "new-badges",
            ExistingPeriodicWorkPolicy.KEEP,
            newBadgesWork,
        )
        // Same KEEP rule, but with no constraints this job runs whether or not there is a network.
        workManager.enqueueUniquePeriodicWork(
            "export-limit-reset",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<ResetExportLimitWorker>(1, TimeUnit.DAYS).build(),
        )

        return workManager
    }
}

/** Creates each worker through the factory registered under its class name. */
private class InjectedWorkerFactory(
    private val factories: Map<String, Provider<out WorkerAssistedFactory<out ListenableWorker>>>,
) : WorkerFactory() {
    /**
     * Calls get() on the provider for every creation. It returns null for unknown names, which
     * lets WorkManager fall back to its default reflection-based creation.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = factories[workerClassName]?.get()?.create(appContext, workerParameters)
}
