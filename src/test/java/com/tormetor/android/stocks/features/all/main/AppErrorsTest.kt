package com.tormetor.android.stocks.features.all.main

import android.app.AlertDialog
import androidx.test.platform.app.InstrumentationRegistry
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.maintenance.MaintenanceActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** B11 and B12: app-level answers of the backend, maintenance and an unsupported app version. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class AppErrorsTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun maintenanceShowsItsScreenUntilTheBackendIsBack() {
        backend.signIn("maintenance@example.com")
        backend.state.maintenance = true
        val top = StartHost.launch(settleMillis = 5_000)
        assertTrue("reached ${top.javaClass.name}", top is MaintenanceActivity)
        backend.state.maintenance = false
        // The user comes back to the screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(top)
        StartHost.follow(top, 3_000)
        assertTrue(top.isFinishing)
    }

    @Test
    fun anUnsupportedVersionIsAskedToUpdateOrLeave() {
        backend.state.minimumAppVersion = "2.0"
        val top = StartHost.launch(settleMillis = 5_000)
        // Leaving instead of updating closes the app.
        AppBackend.answerAlert(AlertDialog.BUTTON_NEUTRAL, top.getString(R.string.api_deprecated_alert_title))
        assertTrue(top.isFinishing)
    }
}
