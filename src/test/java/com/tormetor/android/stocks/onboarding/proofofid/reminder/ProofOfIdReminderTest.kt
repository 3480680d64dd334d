/*
 * Tests the proof-of-ID reminder from choice to notification. The test advances onboarding to the
 * ID step, opens the ID screen, taps the binding's secondary text to open the reminder sheet, and
 * picks "two hours". That choice must show up in the reminder repository and leave a single alarm
 * aimed at ProofOfIdReminderReceiver. The same summary intent is opened twice, once to close the
 * ID screen with its button and once with Back, before the alarm is fired. Robolectric's
 * AlarmManager and NotificationManager shadows, along with the repository, carry the state between
 * steps.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder

import api.StandInApis.Companion.awaitMain
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.app.notifications.NotificationHandler
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.ProofOfIdReminderRepository
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.LoadAgreementError
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepsTest
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdActivity
import com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryActivity
import org.junit.After

/**
 * On the ID scan screen that the router opens, "finish later" offers the reminder times; "in two
 * hours" sets an alarm, the summary's button (and Back) closes the onboarding, and when the alarm goes off, the app's receiver posts the reminder that reopens onboarding.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class ProofOfIdReminderTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A new backend comes with each test instance and is stopped after each test.
     */
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theAlarmPostsTheReminder() {
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        backend.signIn("ann@example.com")
        runBlocking { OnboardingStepsTest.completeUpTo(component.onboardingSdkProvider.get().apiClient.value.applicationService, OnboardingStepLink.PROOF_OF_ID) }
        val screen = open(ProofOfIdActivity.createIntent(context)) as ProofOfIdActivity
        (screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).getTag(R.id.dataBinding) as LoadAgreementError).secondaryText.performClick()
        settle(500)
        // The sheet is a DialogFragment found by its tag, and the option text is searched for
        // within its dialog window's decor view.
        val sheet = (screen.supportFragmentManager.findFragmentByTag("REMINDER_SHEET_FRAGMENT") as DialogFragment).dialog!!.window!!.decorView
        // Taken just before the option is clicked, so that the alarm's expected trigger time is
        // measured from the choice.
        val start = System.currentTimeMillis()
        click(sheet, context.getString(R.string.onboarding_proof_of_id_reminder_option_two_hours))

        val reminders: ProofOfIdReminderRepository = component.createProofOfIdReminderRepository()
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // hasReminder is a suspend call, so it is wrapped in runBlocking inside the polled
        // condition.
        check(awaitMain { runBlocking { reminders.hasReminder(ProofOfIdReminderOption.TWO_HOURS) } })
        // The summary's button ends the onboarding: the ID step closes, and the reminder stays.
        val summaryIntent = shadowOf(screen).nextStartedActivity
        val summary = open(summaryIntent) as ProofOfIdReminderSummaryActivity
        click(summary, context.getString(R.string.onboarding_proof_of_id_reminder_summary_action))
        // The ID screen itself must finish, not only the summary.
        check(awaitMain(step = 50) { screen.isFinishing })
        // Back on the summary ends it too.
        val again = open(ProofOfIdActivity.createIntent(context))
        (open(summaryIntent) as ProofOfIdReminderSummaryActivity).onBackPressedDispatcher.onBackPressed()
        // "again" is a fresh ID screen, and Back on a new summary built from the same intent must
        // finish it too.
        check(awaitMain(step = 50) { again.isFinishing })
        // single() throws unless exactly one scheduled alarm targets the receiver, so a second or
        // a missing alarm from the two summary closings fails here.
        val alarm = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == ProofOfIdReminderReceiver::class.java.name }
        // The expected offset is 2 × 3,600,000 = 7,200,000 ms with a tolerance of 60,000 ms. A
        // trigger 7,230,000 ms after start passes, while one at 7,300,000 ms fails.
        assertEquals(2 * 3600_000.0, (alarm.triggerAtTime - start).toDouble(), 60_000.0)

        // Delivers the alarm's PendingIntent, so the receiver runs as it would when the alarm goes
        // off.
        alarms.fireAlarm(alarm)
        val manager = context.getSystemService(NotificationManager::class.java)!!
        val notifications = shadowOf(manager)
        check(awaitMain { notifications.allNotifications.isNotEmpty() })
        // single() also proves that the alarm posted exactly one notification.
        val shown = notifications.allNotifications.single()
        assertEquals(context.getString(R.string.onboarding_proof_of_id_reminder_notification_title), shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(NotificationHandler.ONBOARDING_CHANNEL, shown.channelId)
        assertTrue(manager.getNotificationChannel(NotificationHandler.ONBOARDING_CHANNEL) != null)
        // The tap target is the notification's content intent, read back through its saved
        // intent's data string.
        assertEquals("stocks://onboarding", shadowOf(shown.contentIntent).savedIntent.dataString)
        // Reminded once: the option is cleared.
        check(awaitMain { !runBlocking { reminders.hasReminder(ProofOfIdReminderOption.TWO_HOURS) } })
    }
}
