package com.tormetor.android.stocks.features.all.product

import android.content.Intent
import androidx.work.impl.WorkManagerImpl
import api.SecurityProfileApi
import api.StandInApis.Companion.awaitMain
import api.TradingBackend.Companion.APPLE
import backend.AuthHandler
import backend.BackendServer
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.features.all.product.chart.ChartFullscreenActivity
import com.tormetor.android.stocks.features.all.product.order.details.OrderDetailsActivity
import api.PortfolioPresentationApi
import api.PortfolioQueryApi
import com.tormetor.android.stocks.features.all.portfolio.position.PositionIntentFactory
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.order.OrderRequest
import com.tormetor.android.stocks.common.domain.model.order.TradingType
import java.math.BigDecimal
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** E1, E2 and E9: the product page (a signed-in user's, a guest's US-stocks dialog) and the fullscreen chart, on their DI bindings. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class ProductScreensTest {
    private val backend = BackendServer().start()
    // Looked up in the test, where the test's application runs.
    private val context by lazy { RuntimeEnvironment.getApplication() }
    private val component by lazy { EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl }

    @After
    fun stop() {
        backend.stop()
        WorkManagerImpl.setDelegate(null)
    }

    private fun security(isin: String = APPLE) = runBlocking { component.secondaryRetrofitProvider.get().create(SecurityProfileApi::class.java).getSecurityProfile(isin).security }

    @Test
    fun aGuestIsAskedAboutUsStocksOnAUsProductPage() {
        val guest = backend.state.register().also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", guest.accessToken, guest.refreshToken))
        val intent = ProductProfileNavigator.createProductProfileIntent(context, security(), null)
        Robolectric.buildActivity(ProductProfileActivity::class.java, intent).setup()
        val dialogText = { ShadowDialog.getLatestDialog()?.let { StartHost.visibleText(it.window!!.decorView) }.orEmpty() }
        awaitMain { "US stocks" in dialogText() }
        assertTrue(dialogText().toString(), "US stocks" in dialogText())
    }

    @Test
    fun aSignedInUserSeesTheSecuritysNameAndPrice() {
        val user = backend.state.createUser("product@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        val intent = ProductProfileNavigator.createProductProfileIntent(context, security("NL0010273215"), null)
        val activity = Robolectric.buildActivity(ProductProfileActivity::class.java, intent).setup().get()
        val text = { StartHost.visibleText(activity).joinToString("|") }
        awaitMain { "ASML" in text() && "650" in text() }
        assertTrue(text(), "ASML" in text() && "650" in text())
    }

    @Test
    fun theFullscreenChartLoadsTheSecurity() {
        val user = backend.state.createUser("chart@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        val intent = Intent(context, ChartFullscreenActivity::class.java).putExtra("SECURITY_ITEM", security())
        val activity = Robolectric.buildActivity(ChartFullscreenActivity::class.java, intent).setup().get()
        // The chart's time frames show once the security has loaded.
        awaitMain { "Five days" in StartHost.visibleText(activity) }
        assertTrue(StartHost.visibleText(activity).toString(), "Five days" in StartHost.visibleText(activity))
    }

    @Test
    fun aPendingOrdersDetailsShowItsHeaderAndRows() {
        val user = backend.state.createUser("details@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        user.cash = BigDecimal(1000)
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        val limit = OrderRequest(TradingType.LIMIT_ORDER_1D, OrderDirection.BUY, "NL0010273215", null, BigMoney("EUR", 2, BigDecimal(600)), null, BigDecimal.ONE)
        val order = runBlocking { component.secondaryRetrofitProvider.get().create(PortfolioPresentationApi::class.java).createOrder(limit) }
        val intent = ProductProfileNavigator.createProductProfileIntent(context, security("NL0010273215"), null)
        val product = Robolectric.buildActivity(ProductProfileActivity::class.java, intent).setup().get()
        // The intent the product page's pending-order row, the portfolio and the logbook start (the row
        // itself lies below the fold, and a taller window lays out a tooltip that Robolectric can't size).
        val placed = runBlocking { component.secondaryRetrofitProvider.get().create(PortfolioQueryApi::class.java).getOrderDetails(order.id) }
        val started = PositionIntentFactory.createOrderDetailsIntent(product, placed.securityOrder)
        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java, started).setup().get()
        val text = { StartHost.visibleText(details).joinToString("|") }
        awaitMain { "Limit order" in text() }
        // The header (name, shares) and the first rows: shares executed, type, the order's value at its limit.
        assertTrue(text(), listOf("ASML", "1 share", "0 of 1 executed", "Limit order", "€600.00").all { it in text() })
    }
}
