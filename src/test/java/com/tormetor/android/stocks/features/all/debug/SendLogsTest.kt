/*
 * Opens the app through the sendlogs deep link for a signed-in user and checks that it lands on
 * DebugActivity. There the confirm dialog, once accepted, starts an intent that wraps a
 * send-multiple intent carrying the app's log files. The mail intent is read from the started
 * intent's EXTRA_INTENT, where a wrapper such as a chooser keeps its target.
 */
package com.tormetor.android.stocks.features.all.debug

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sendlogs link asks, then hands the app's log files to a mail app. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class SendLogsTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theLinkMailsTheLogFiles() {
        backend.signIn("logs@example.com")
        // The link goes through the app's deep-link path; the longer settle lets it reach its
        // final screen.
        val debug = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/sendlogs"), settleMillis = 5_000)
        assertTrue("reached ${debug.javaClass.name}", debug is DebugActivity)
        // Accepting the shown alert starts the sending.
        AppBackend.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()

        val mail = shadowOf(debug).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        // The log files go as content URIs in the stream extra.
        val logs = mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // At least one attachment must end with the first log file's name; others may come with
        // it.
        assertTrue(logs.toString(), logs.any { it.toString().endsWith("log.0.0.txt") })
    }
}
