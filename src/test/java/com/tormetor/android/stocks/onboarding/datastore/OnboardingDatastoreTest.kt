/*
 * Checks the onboarding's local storage under Robolectric. The progress handler keeps only the
 * last step and percentage it was given, and clearing it resets it to PERSONAL_DETAILS at 0. The
 * reminder handler is shared with a use case that decides whether an option's reminder may be
 * scheduled. The reminder view model builds its option list from the current hour, which the tests
 * fix through Joda's clock.
 */
package com.tormetor.android.stocks.onboarding.datastore

import android.content.Context
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.analytics.manager.NoOpAnalyticsManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOdIdReminderViewModel
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderOption.TOMORROW
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderOption.TONIGHT
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderOption.TWO_HOURS
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import progress.state.CurrentUserProgressViewState
import reminders.ProofOfIdReminderUseCaseImpl

/** The onboarding's device storage: the progress bar's section and percentage, and the ID-scan reminders. */
@RunWith(RobolectricTestRunner::class)
class OnboardingDatastoreTest {
    /**
     * Robolectric's application context, on which every handler below is built.
     */
    private val context = RuntimeEnvironment.getApplication() as Context

    @Test
    fun `the progress bar's section and percentage are kept until cleared back to the start`() = runBlocking {
        val store = UserProgressDatastoreHandlerImpl(context)
        // The second call replaces the first, so reading the flow's first value gives only the
        // PROOF_OF_ID entry.
        store.setCurrentUserProgress(ProgressStep.PERSONAL_DETAILS, 55)
        store.setCurrentUserProgress(ProgressStep.PROOF_OF_ID, 20)
        assertEquals(CurrentUserProgressViewState(ProgressStep.PROOF_OF_ID, 20), store.getCurrentProgress().first())
        store.clearProgress()
        // A cleared store reads back as the starting step at 0 percent, not as an empty value.
        assertEquals(CurrentUserProgressViewState(ProgressStep.PERSONAL_DETAILS, 0), store.getCurrentProgress().first())
    }

    @Test
    fun `a reminder fires only for a registered option, once, and leaving the ID step clears all`() = runBlocking {
        val reminders = ProofOfIdReminderDatastoreHandlerImpl(context)
        // The use case wraps the same handler, so options registered directly on `reminders` are
        // seen by it.
        val useCase = ProofOfIdReminderUseCaseImpl(reminders)
        reminders.registerOptionReminder(TWO_HOURS)
        reminders.registerOptionReminder(TONIGHT)
        assertTrue(useCase.scheduleReminder(TWO_HOURS))
        useCase.unregisterOptionReminder(TWO_HOURS)
        // Once TWO_HOURS is unregistered it can no longer be scheduled, while TONIGHT, still
        // registered, can.
        assertFalse(useCase.scheduleReminder(TWO_HOURS))
        assertTrue(useCase.scheduleReminder(TONIGHT))
        // This removes every registration at once, so TONIGHT also stops being schedulable.
        reminders.clearAllReminders()
        assertFalse(useCase.scheduleReminder(TONIGHT))
    }

    @Test
    fun `the reminder offers two hours and tomorrow, tonight only before 17, never the debug minute`() {
        // Fixes Joda's clock to the given hour today, builds a fresh view model and reads its
        // options. The finally block puts the system clock back even if construction throws, so
        // later code doesn't run at the fixed time.
        fun optionsAt(hour: Int) = try {
            DateTimeUtils.setCurrentMillisFixed(DateTime.now().withTime(hour, 0, 0, 0).millis)
            ProofOdIdReminderViewModel(ProofOfIdReminderDatastoreHandlerImpl(context), NoOpAnalyticsManager, JobIdlingResource()).options
        } finally {
            DateTimeUtils.setCurrentMillisSystem()
        }
        // At 10:00 all three options are offered, in this order; at 18:00 TONIGHT is dropped.
        assertEquals(listOf(TWO_HOURS, TONIGHT, TOMORROW), optionsAt(10))
        assertEquals(listOf(TWO_HOURS, TOMORROW), optionsAt(18))
    }
}
