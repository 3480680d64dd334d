package com.tormetor.android.stocks.features.raltatec.setup

import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** I3: a new plan opens, through its Hilt fragments, on the popular securities to put in it. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class SavingsPlanMainActivityTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun aNewPlanOffersThePopularSecurities() {
        backend.signIn("plan@example.com")
        val intent = SavingsPlanMainActivity.getIntent(RuntimeEnvironment.getApplication(), null)
        val activity = Robolectric.buildActivity(SavingsPlanMainActivity::class.java, intent).setup().get()
        val etf = "iShares Core MSCI World"
        awaitMain { etf in StartHost.visibleText(activity) }
        assertTrue(StartHost.visibleText(activity).toString(), etf in StartHost.visibleText(activity))
    }
}
