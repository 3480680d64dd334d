package com.tormetor.android.stocks.features.all.alert

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.impl.WorkManagerImpl
import api.StandInApis.Companion.awaitMain
import api.TradingBackend.Companion.APPLE
import backend.AuthHandler
import backend.BackendServer
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.features.all.alert.detail.AlertActivity
import dagger.hilt.EntryPoints
import java.math.BigDecimal
import java.math.RoundingMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** F2: the alert screen of a followed security sets an alert 5 % above the price and returns; opened again, it deletes it. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class AlertActivityTest {
    private val backend = BackendServer().start()

    @After
    fun stop() {
        backend.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aFollowedSecurityGetsAnAlertAndLosesIt() {
        val context = RuntimeEnvironment.getApplication()
        val user = backend.state.createUser("alert@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        user.followed += APPLE
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))

        val input = AlertActivity.Companion.OpenAlertInput(APPLE, APPLE, "Apple", false)
        val activity = Robolectric.buildActivity(AlertActivity::class.java, Intent(context, AlertActivity::class.java).putExtra("OPEN_ALERT", input)).setup().get()
        awaitMain { tagged(activity, "ALERT_CURRENT_PRICE") != null }
        tagged(activity, "ALERT_CHIP_PLUS_5")!!.config[SemanticsActions.OnClick].action!!()
        awaitMain { true }
        tagged(activity, "ALERT_SUBMIT")!!.config[SemanticsActions.OnClick].action!!()

        awaitMain { activity.isFinishing }
        val bid = backend.state.securities.getValue(APPLE).bid
        assertEquals(bid.multiply(BigDecimal("1.05")).setScale(2, RoundingMode.HALF_UP), user.alerts.getValue(APPLE).price.setScale(2))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        val again = Robolectric.buildActivity(AlertActivity::class.java, Intent(context, AlertActivity::class.java).putExtra("OPEN_ALERT", input)).setup().get()
        val deleteButton = { tagged(again, "ALERT_DELETE") }
        awaitMain { deleteButton()?.config?.getOrNull(SemanticsProperties.Disabled) == null && deleteButton() != null }
        deleteButton()!!.config[SemanticsActions.OnClick].action!!()
        awaitMain { again.isFinishing }
        assertFalse(APPLE in user.alerts)
    }
}
