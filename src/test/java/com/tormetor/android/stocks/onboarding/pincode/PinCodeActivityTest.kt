package com.tormetor.android.stocks.onboarding.pincode

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.renravo.resolveColor
import com.tormetor.android.stocks.features.all.tabbar.TabBarActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** A user who logs in without a PIN is told why, then chooses one and confirms it. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class PinCodeActivityTest {
    private val backend = AppBackend()
    private val user = backend.state.createUser("new@example.com")

    init {
        // A device without biometrics: the PIN is set without the fingerprint offer.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
    }

    @After
    fun stop() = backend.stop()

    private val keys = intArrayOf(R.id.keypad_0, R.id.keypad_1, R.id.keypad_2, R.id.keypad_3, R.id.keypad_4,
        R.id.keypad_5, R.id.keypad_6, R.id.keypad_7, R.id.keypad_8, R.id.keypad_9)

    private fun type(screen: Activity, pin: String): Activity {
        pin.forEach { screen.findViewById<View>(keys[it - '0'])!!.performClick() }
        return StartHost.follow(screen, 3_000)
    }

    /** Logs in by the mailed link, then taps "set PIN" on the information screen: the PIN's entry step. */
    private fun pinEntry(): Activity {
        backend.state.magicLinks["link"] = user.id
        val info = StartHost.launch(Uri.parse("stocks://magic-link/link"), settleMillis = 5_000)
        assertTrue("reached ${info.javaClass.name}", info is PinCodeInformationActivity)
        info.findViewById<View>(R.id.cl_child_11)!!.performClick()
        return StartHost.follow(info, 1_000).also { assertTrue("reached ${it.javaClass.name}", it is PinCodeActivity) }
    }

    @Test
    fun thePinTypedTwiceIsSet() {
        val confirmation = type(pinEntry(), "24680")
        val top = type(confirmation, "24680")
        assertTrue(backend.state.requests.toString(), "POST /authorization/21/users/me/pin" in backend.state.requests)
        assertEquals("24680", user.pin)
        // Both PIN screens and the information screen close with success: the login goes on to the home.
        val home = StartHost.follow(top, 10_000)
        assertTrue("reached ${home.javaClass.name}", home is TabBarActivity)
    }

    @Test
    fun aDifferentConfirmationShowsTheErrorAndChoosingAgainStartsOver() {
        val confirmation = type(pinEntry(), "24680")
        val top = type(confirmation, "13579")
        assertTrue("reached ${top.javaClass.name}", top === confirmation && !top.isFinishing)
        // The confirmation's error line shows; nothing reached the backend.
        assertTrue(StartHost.visibleText(top).toString(), top.getString(R.string.onboarding_pin_code_error_mismatch) in StartHost.visibleText(top))
        assertFalse(backend.state.requests.toString(), "POST /authorization/21/users/me/pin" in backend.state.requests)
        assertNull(user.pin)
        // Its "Choose a PIN" goes back to the entry step, emptied: a new PIN typed twice is set and the login goes on.
        top.findViewById<View>(R.id.cl_child_1)!!.performClick()
        val entry = StartHost.follow(top, 1_000)
        assertTrue("reached ${entry.javaClass.name}", entry is PinCodeActivity && entry !== top)
        val last = type(type(entry, "13579"), "13579")
        assertEquals("13579", user.pin)
        assertTrue(StartHost.follow(last, 10_000) is TabBarActivity)
    }

    @Test
    fun twoTypedDigitsFillTwoOfTheFiveDotsSideBySide() {
        val entry = type(pinEntry(), "73")
        val dots = listOf(R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4, R.id.pin_5).map { entry.findViewById<ImageView>(it)!! }
        assertTrue(dots.all { it.width > 0 && it.height > 0 && it.drawable != null && it.top == dots[0].top })
        assertTrue(dots.zipWithNext().all { (a, b) -> a.right <= b.left })
        val typed = resolveColor(R.attr.colorOnBackground, entry.theme)
        assertEquals(listOf(true, true, false, false, false), dots.map { it.imageTintList?.defaultColor == typed })
    }
}
