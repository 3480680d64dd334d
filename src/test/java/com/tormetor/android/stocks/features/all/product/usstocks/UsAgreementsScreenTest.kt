package com.tormetor.android.stocks.features.all.product.usstocks

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import api.SecurityProfileApi
import api.StandInApis.Companion.awaitMain
import api.TradingBackend.Companion.APPLE
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.nodes
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.product.ProductProfileNavigator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** On a US product page the user reads what not being a professional investor means, ticks the three US agreements and confirms; the stand-in keeps the market data on, and the page shows. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class UsAgreementsScreenTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun usAgreementsConfirmedOnTheProductPage() {
        val security = runBlocking { app.api<SecurityProfileApi>().getSecurityProfile(APPLE) }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(app.home, security, null))
        val dialog = ShadowDialog.getLatestDialog()!!.window!!.decorView
        // The line's "Read more" opens the explanation. It is a span of a ClickableText, and the host's
        // text layout puts a tap only at a span's ends, so the screen is opened as the span opens it.
        assertTrue(texts(dialog).toString(), "I am not a professional investor Read more" in texts(dialog))
        val info = StartHost.visibleText(open(AgreementInfoActivity.createIntent(product)))
        assertTrue(info.toString(), "I am not a professional investor" in info && info.any { "market data agreement" in it })
        nodes(dialog).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.forEach { it.config[SemanticsActions.OnClick].action!!() }
        settle()
        click(dialog, "Confirm")
        assertTrue(texts(dialog).toString(), awaitMain { app.user.usMarketData })
        // Once confirmed, the page itself shows.
        assertTrue(texts(product).toString(), awaitMain { security.name in texts(product) } && !product.isFinishing)
    }
}
