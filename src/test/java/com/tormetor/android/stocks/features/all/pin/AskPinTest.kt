package com.tormetor.android.stocks.features.all.pin

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.tabbar.TabBarActivity
import com.tormetor.android.stocks.onboarding.pincode.PinCodeInformationActivity
import api.StandInApis.Companion.awaitMain
import backend.PinHandler
import backend.error
import dagger.hilt.EntryPoints
import java.util.Collections
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.annotation.Config
import android.hardware.biometrics.BiometricManager

/** A user with a PIN unlocks the app with it, or resets a forgotten one by e-mail. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class AskPinTest {
    private val backend = AppBackend()
    private val user = backend.signIn("pin@example.com").apply { pin = "12345"; pinStatus = "ENABLED" }

    init {
        // A device without biometrics: the PIN alone unlocks.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
    }

    @After
    fun stop() = backend.stop()

    private val keys = intArrayOf(R.id.keypad_0, R.id.keypad_1, R.id.keypad_2, R.id.keypad_3, R.id.keypad_4,
        R.id.keypad_5, R.id.keypad_6, R.id.keypad_7, R.id.keypad_8, R.id.keypad_9)

    /** Taps [pin] on the screen's keypad, then follows what the app does. */
    private fun type(screen: Activity, pin: String): Activity {
        pin.forEach { screen.findViewById<android.view.View>(keys[it - '0'])!!.performClick() }
        return StartHost.follow(screen, 5_000)
    }

    @Test
    fun theStartAsksForThePinAndTheRightOneUnlocks() {
        val ask = StartHost.launch()
        assertTrue("reached ${ask.javaClass.name}", ask is AskPinActivity)
        val top = type(ask, "12345")
        assertTrue(backend.state.requests.toString(), "POST /authorization/21/users/me/authorize" in backend.state.requests)
        assertTrue("reached ${top.javaClass.name}", top is TabBarActivity)
    }

    /** Wrong tries: the third blocks the PIN at the backend, and the app offers its reset. */
    @Test
    fun threeWrongPinsBlockItAndTheResetIsOffered() {
        val ask = StartHost.launch()
        repeat(3) { type(ask, "11111") }
        assertEquals("BLOCKED", user.pinStatus)
        AppBackend.alert(ask.getString(R.string.pin_code_reset_dialog_title))
    }

    /** A call refused for want of the PIN while another already waits on the PIN screen: leaving the screen lets both go. */
    @Test
    fun leavingThePinScreenReleasesEveryCallWaitingOnIt() {
        val server = MockWebServer().apply { repeat(2) { enqueue(error(401, PinHandler.PIN_REQUIRED, "PIN authorization required")) } }
        val component = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponentImpl
        val client = OkHttpClient.Builder().addInterceptor(AppComponentImpl.createPinInterceptor(component)).build()
        val codes = Collections.synchronizedList(mutableListOf<Int>())
        val screen = Robolectric.buildActivity(AskPinActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AskPinActivity::class.java).putExtra("ARG_DISMISSIBLE", true)).setup().get()
        val calls = List(2) {
            thread(isDaemon = true) { codes += client.newCall(Request.Builder().url(server.url("/orders")).build()).execute().use { it.code } }
                .also { call -> check(awaitMain { call.state == Thread.State.WAITING }) }
        }
        screen.onBackPressed()
        calls.forEach { it.join(5_000) }
        server.shutdown()
        assertEquals(listOf(400, 400), codes)
    }

    /** A call refused for want of the PIN while no screen is in front, as with the app in the background, fails at once. */
    @Test
    fun aCallRefusedForThePinWithNoScreenInFrontFails() {
        val server = MockWebServer().apply { enqueue(error(401, PinHandler.PIN_REQUIRED, "PIN authorization required")) }
        val component = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponentImpl
        val client = OkHttpClient.Builder().addInterceptor(AppComponentImpl.createPinInterceptor(component)).build()
        val codes = Collections.synchronizedList(mutableListOf<Int>())
        thread(isDaemon = true) { codes += client.newCall(Request.Builder().url(server.url("/orders")).build()).execute().use { it.code } }.join(5_000)
        server.shutdown()
        assertEquals(listOf(401), codes)
    }

    @Test
    fun aForgottenPinIsResetThroughTheMailedLink() {
        val ask = StartHost.launch()
        // A wrong PIN, then "Forgot your PIN?", confirmed.
        type(ask, "11111")
        val forgot = arrayListOf<android.view.View>().apply { ask.window.decorView.findViewsWithText(this, ask.getString(R.string.pin_code_reset_dialog_title), android.view.View.FIND_VIEWS_WITH_TEXT) }
        forgot.single { it.isShown }.performClick()
        AppBackend.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartHost.follow(ask, 2_000)
        val link = backend.state.mails.single().link
        assertTrue(link, link.startsWith("stocks://pin/reset/confirm/"))
        // The new PIN is chosen from the PIN set-up's first screen.
        val top = StartHost.launch(Uri.parse(link), until = PinCodeInformationActivity::class.java)
        assertEquals("RESET", user.pinStatus)
        assertTrue("reached ${top.javaClass.name}", top is PinCodeInformationActivity)
    }
}
