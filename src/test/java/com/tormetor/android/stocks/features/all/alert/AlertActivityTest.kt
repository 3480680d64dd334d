/*
 * Opens the product page of a followed security with the realtime quotes stopped, taps its alert
 * bell through Compose semantics and opens the activity it started. The plus 5 % chip and submit
 * must store an alert priced at the bid times 1.05, rounded half up to two places, and finish the
 * screen with RESULT_OK. Opened a second time, the alert screen's delete button, once enabled,
 * removes the alert again.
 */
package com.tormetor.android.stocks.features.all.alert

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import api.SecurityProfileApi
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.product.ProductProfileNavigator
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The product page's bell opens the alert screen, which sets an alert 5 % above the price and returns; opened again, it deletes it. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class AlertActivityTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun aFollowedSecurityGetsAnAlertAndLosesIt() {
        // The quotes stand still: the alert is priced off the bid the screen showed.
        app.server.realtime.stop()
        app.user.followed += ASML
        val security = runBlocking { app.api<SecurityProfileApi>().getSecurityProfile(ASML) }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(app.home, security, null))
        textsWith(product, "ASML")
        // Run twice, so each call opens a fresh alert activity from the intent the product page
        // started.
        val alert = {
            // The bell shows once the alert's status has come, after the name.
            awaitMain { tagged(product, "ProductActions.Alert") != null }
            tagged(product, "ProductActions.Alert")!!.config[SemanticsActions.OnClick].action!!()
            settle()
            open(shadowOf(product).nextStartedActivity)
        }
        val activity = alert()
        awaitMain { tagged(activity, "ALERT_CURRENT_PRICE") != null }
        tagged(activity, "ALERT_CHIP_PLUS_5")!!.config[SemanticsActions.OnClick].action!!()
        // Gives the chip's price update time to reach the screen before submit is clicked.
        settle(500)
        tagged(activity, "ALERT_SUBMIT")!!.config[SemanticsActions.OnClick].action!!()
        check(awaitMain { activity.isFinishing })
        val bid = app.server.state.securities.getValue(ASML).bid
        // For example, a bid of 100.00 gives 105.00; the stored price is also set to scale 2, so
        // 105 compares equal to 105.00.
        assertEquals(bid.multiply(BigDecimal("1.05")).setScale(2, RoundingMode.HALF_UP), app.user.alerts.getValue(ASML).price.setScale(2))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        val again = alert()
        val deleteButton = { tagged(again, "ALERT_DELETE") }
        // The click is sent only once the node exists and no longer carries the Disabled property.
        awaitMain { deleteButton() != null && deleteButton()!!.config.getOrNull(SemanticsProperties.Disabled) == null }
        deleteButton()!!.config[SemanticsActions.OnClick].action!!()
        check(awaitMain { again.isFinishing })
        assertFalse(ASML in app.user.alerts)
    }

    private companion object {
        const val ASML = "NL0010273215"
    }
}
