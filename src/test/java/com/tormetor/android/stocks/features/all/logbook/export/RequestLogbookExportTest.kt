package com.tormetor.android.stocks.features.all.logbook.export

import api.StandInApis.Companion.awaitMain
import android.content.Context
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.tormetor.android.stocks.features.all.common.MarketBackend
import com.tormetor.android.stocks.features.all.logbook.export.limit.ResetExportLimitWorker
import com.tormetor.android.stocks.features.all.logbook.export.request.RequestLogbookExportActionImpl
import com.tormetor.android.stocks.features.all.logbook.export.request.RequestLogbookExportViewModel
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Exporting the logbook, three requests a day, the limit reset daily by ResetExportLimitWorker. */
@RunWith(RobolectricTestRunner::class)
class RequestLogbookExportTest {
    private val backend = MarketBackend()
    /**
     * Every state and event collector the tests launch runs in this scope, on the main dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    /**
     * Each view model gets a state collector that lives until tearDown, so state.value is read
     * while the flow has a subscriber.
     */
    private fun viewModel() = RequestLogbookExportViewModel(backend.formatter, backend.analytics, backend.preferences).also { vm ->
        scope.launch { vm.state.collect {} }
    }

    /** Each request opens the screen anew, as the confirmation closes it. */
    private fun request(): List<Any> {
        val vm = viewModel()
        val actions = ArrayList<Any>()
        // The event collector is launched before submit, so an action emitted by the submit lands
        // in actions.
        scope.launch { vm.submitEventsFlow.collect { actions += it } }
        vm.selectedTypes.value = listOf(TransactionType.values().first())
        // check throws if awaitMain does not see the selection in state, so the submit never runs
        // with an empty selection.
        check(awaitMain { vm.state.value.selectedTypes.isNotEmpty() })
        vm.submit()
        // The condition is already true, so this only waits on the main thread, letting a pending
        // emission reach actions before the list is returned.
        awaitMain { true }
        return actions
    }

    @Test
    fun threeExportsADayThenTheWorkerResetsTheLimit() {
        repeat(3) { assertEquals(listOf(RequestLogbookExportActionImpl.secondary), request()) }
        assertEquals(3, backend.analytics.events.size)
        val fourth = viewModel()
        // The fourth view model, built on the same preferences, shows no requests left and a
        // disabled screen, and its submit emits no action.
        assertEquals(0, fourth.remainingRequests())
        assertFalse(fourth.state.value.enabled)
        assertEquals(emptyList<Any>(), request())

        // The worker gets the backend's context and preferences, the ones the view models read.
        runResetWorker(backend.context)
        assertEquals(3, viewModel().remainingRequests())
    }

    @Test
    fun aDoubleTapOnTheLastRequestCountsOnce() {
        repeat(2) { request() }
        val vm = viewModel()
        vm.selectedTypes.value = listOf(TransactionType.values().first())
        // This waits for submittable rather than a non-empty selection, so both submits below run
        // on a screen that accepts them.
        check(awaitMain { vm.state.value.submittable })
        vm.submit()
        vm.submit()
        // The second submit of the same view model changes neither the count nor the analytics
        // events: three in all after two earlier requests.
        assertEquals(0, vm.remainingRequests())
        assertEquals(3, backend.analytics.events.size)
    }

    @Test
    fun withTrackingOffTheRequestIsNotCounted() {
        backend.analytics.setTrackingEnabled(false)
        val vm = viewModel()
        val actions = ArrayList<Any>()
        scope.launch { vm.submitEventsFlow.collect { actions += it } }
        // No type is selected here; the empty await lets the event collector subscribe before
        // submit.
        awaitMain { true }
        vm.submit()
        check(awaitMain { actions.isNotEmpty() })
        assertEquals(listOf(RequestLogbookExportActionImpl.primary), actions)
        // With tracking off, the submit emits primary and the remaining count stays at three.
        assertEquals(3, vm.remainingRequests())
    }

    /** Runs the worker as WorkManager runs it, with the app's preferences. */
    private fun runResetWorker(context: Context) {
        // Builds WorkerParameters by hand on one executor, with no input and no tags, so the
        // worker runs without WorkManager scheduling it.
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") },
        )
        // doWork is a suspend call, so it runs in runBlocking, and the worker gets the same
        // preferences the view models use.
        val result = runBlocking { ResetExportLimitWorker(context, parameters, backend.preferences).doWork() }
        assertEquals(ListenableWorker.Result.success(), result)
        executor.shutdown()
    }
}
