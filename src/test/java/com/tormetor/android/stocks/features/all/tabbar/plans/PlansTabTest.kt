package com.tormetor.android.stocks.features.all.tabbar.plans

import api.SavingsPlanApi
import api.StandInApis.Companion.awaitMain
import app.raltatec.serialization.SavingsPlanRequest
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethodType
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.features.all.tabbar.TabBarActivity
import com.tormetor.android.stocks.features.all.tabbar.widget.PlansTab
import dagger.hilt.EntryPoints
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** I11: the Plans tab, on its view model from the DI graph, lists the user's savings plan. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class PlansTabTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun thePlansTabListsThePlan() {
        val context = RuntimeEnvironment.getApplication()
        backend.signIn("plans@example.com")
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        val item = InvestmentItem("IE00B4L5Y983", "IE00B4L5Y983", BigMoney("EUR", 2, BigDecimal(50)), SecurityType.ETF, null)
        runBlocking { component.createSavingsPlanApi().createSavingsPlan(SavingsPlanRequest(5, "World", listOf(item), PlanPaymentMethodType.Manual)) }

        // The start loads the profile, so the tab sees a customer and not a guest.
        StartHost.launch(settleMillis = 3_000)
        val activity = Robolectric.buildActivity(TabBarActivity::class.java, TabBarActivity.createTabIntent(context, PlansTab())).setup().get()
        awaitMain { "World" in StartHost.visibleText(activity) }
        assertTrue(StartHost.visibleText(activity).toString(), "World" in StartHost.visibleText(activity))
    }
}
