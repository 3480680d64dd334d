/*
 * Opens the inbox from the home's Settings icon via Compose semantics, checks the first message
 * and follows its link. It then deposits money and posts a news message to app.server while the
 * inbox is open, and taps that message too. Finally it waits for the "clear_badge" unique work and
 * builds WorkerParameters by hand from WorkManagerImpl. It creates ClearBadgeWorker through the
 * app's worker factory and runs it, expecting the unread count to drop to zero.
 */
package com.tormetor.android.stocks.features.all.inbox

import androidx.compose.ui.semantics.SemanticsActions
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.logbook.details.LogbookDetailsActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.util.UUID

/** The inbox, opened from the home's profile icon through settings, lists the user's messages, opens their links and clears their badge. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class InboxScreenTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun inboxFromSettingsListsTheMessagesAndClearsTheBadge() {
        val home = app.home
        // The icon has no text, so it is found by test tag and its OnClick invoked directly.
        tagged(home, "Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
        textsWith(home, "Inbox")
        click(home, "Inbox")
        val shown = textsWith(home, "Welcome!")
        assertTrue(shown.toString(), "Welcome!" in shown)
        // Unread is still above zero here, so the zero at the end comes from running the worker.
        assertTrue(app.server.news.unreadCount(app.user) > 0)
        // A message's link opens its screen; one that arrives while the inbox is open, too.
        assertEquals(DepositLandingActivity::class.java.name, tap(home, "Your account is ready")?.component?.className)
        app.server.payments.deposit(app.user, "BANK_TRANSFER", BigDecimal(150), "NL91ABNA0417164300", "ABN AMRO")
        // The link carries the id of the user's last history entry, read after the deposit.
        app.server.news.post(app.user, "GENERIC_MESSAGE", "Deposit received", "Your €150 is in.", "iconInboxBux", "stocks://logbook/" + app.user.history.last().id)
        // The new message must appear without reopening the inbox.
        textsWith(home, "Deposit received")
        assertEquals(LogbookDetailsActivity::class.java.name, tap(home, "Deposit received")?.component?.className)

        // The loaded inbox schedules the badge's clear. Robolectric names no process, so WorkManager
        // runs nothing here: the app's worker factory makes the worker, started as WorkManager does.
        val work = WorkManager.getInstance(home) as WorkManagerImpl
        // get() blocks on the future; the list is non-empty once the inbox has enqueued the work.
        check(awaitMain { work.getWorkInfosForUniqueWork("clear_badge").get().isNotEmpty() })
        // Fresh id, no input data, no tags, run attempt 0 and generation 0, with executors and
        // updaters taken from the running WorkManagerImpl.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            work.configuration.executor, work.workTaskExecutor, work.configuration.workerFactory,
            WorkProgressUpdater(work.workDatabase, work.workTaskExecutor),
            WorkForegroundUpdater(work.workDatabase, work.processor, work.workTaskExecutor))
        // Uses the app's factory so the worker gets its injected dependencies; null means nothing
        // could build it, and the !! below fails.
        val clear = work.configuration.workerFactory.createWorkerWithDefaultFallback(home, ClearBadgeWorker::class.java.name, params)
        // startWork().get() blocks until the worker finishes.
        assertEquals(ListenableWorker.Result.success(), clear!!.startWork().get())
        assertEquals(0, app.server.news.unreadCount(app.user))
    }
}
