package com.tormetor.android.stocks.features.all.product

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.security.PriceChartEntry
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.features.all.product.widget.ProductProfileChartView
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
import com.github.mikephil.charting.charts.LineChart
import dagger.hilt.EntryPoints
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The product page (a signed-in user's, a guest's US-stocks dialog), its fullscreen chart and follow button, on their DI bindings. */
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

    /** A signed-in user's product page of ASML (or [name]'s), opened from the home, loaded. */
    private fun productPage(mail: String, isin: String = "NL0010273215", name: String = "ASML"): Activity {
        val user = backend.state.createUser(mail).also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        val home = StartHost.launch(settleMillis = 6_000)
        return open(ProductProfileNavigator.createProductProfileIntent(home, security(isin), null)).also { textsWith(it, name) }
    }

    /** Taps the chart's time frame [label]: the chart then shows [frame]'s prices over [days] days, and the tapped label alone reads selected, in the medium font. */
    private fun choose(activity: Activity, label: String, frame: PriceChartTimeFrame, days: Long) {
        fun views(view: View): Sequence<View> = sequenceOf(view) + ((view as? ViewGroup)?.children?.flatMap(::views) ?: emptySequence())
        val labels = { views(activity.window.decorView).filterIsInstance<TextView>().filter { it.id == R.id.tag_button }.toList() }
        labels().first { it.text == label }.performClick()
        settle()
        val medium = ResourcesCompat.getFont(activity, R.font.maisonneue_medium)
        assertEquals(listOf(label) to listOf(label), labels().filter { it.isSelected }.map { it.text } to labels().filter { it.typeface == medium }.map { it.text })
        val chart = views(activity.window.decorView).filterIsInstance<ProductProfileChartView>().single()
        val times = chart.findViewById<LineChart>(R.id.line_chart)!!.data!!.dataSets.single().values.map { (it.data as PriceChartEntry).time.millis }
        val span = times.last() - times.first()
        assertEquals(frame to days, chart.selectedTimeFrame to TimeUnit.MILLISECONDS.toDays(span))
    }

    @Test
    fun aSignedInUserSeesTheSecuritysNameAndPrice() {
        val activity = productPage("product@example.com")
        val text = { StartHost.visibleText(activity).joinToString("|") }
        awaitMain { "650" in text() }
        assertTrue(text(), "ASML" in text() && "650" in text())
    }

    /** Each time frame tapped on the page (Three months, then Year) alone reads chosen and is drawn, and the page's fullscreen icon opens the chart of the security, where one tapped (Five years) is too. */
    @Test
    fun theFullscreenIconOpensTheChart() {
        val product = productPage("chart@example.com")
        choose(product, "Three months", PriceChartTimeFrame.THREE_MONTHS, 91)
        choose(product, "Year", PriceChartTimeFrame.YEAR, 365)
        tagged(product, "ProductActions.Fullscreen")!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        val activity = open(shadowOf(product).nextStartedActivity)
        // The chart's time frames show once the security has loaded.
        awaitMain { "Five days" in StartHost.visibleText(activity) }
        assertTrue(StartHost.visibleText(activity).toString(), "Five days" in StartHost.visibleText(activity))
        choose(activity, "Five years", PriceChartTimeFrame.FIVE_YEARS, 5 * 365)
    }

    /** An ETF's page lays out its glossary row and its tooltip as it scrolls to its end, where its KID row opens the document. */
    @Test
    fun anEtfsPageScrollsToItsKeyInformation() {
        val product = productPage("etf@example.com", "IE00B4L5Y983", "iShares Core MSCI World")
        val kid = "Key information document"
        awaitMain { tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollBy].action!!(0f, 5_000f); kid in texts(product) }
        click(product, kid)
        settle()
        assertEquals(Uri.parse("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/documents/IE00B4L5Y983-kid.pdf"), shadowOf(product).nextStartedActivity.data)
    }

    /** Follow follows the security at the stand-in, and the button turns to Unfollow; a second tap unfollows. */
    @Test
    fun followAndUnfollowFromThePage() {
        val product = productPage("follow@example.com")
        val user = backend.state.userByEmail("follow@example.com")!!
        click(product, "Follow")
        textsWith(product, "Unfollow")
        assertTrue(user.followed.toString(), "NL0010273215" in user.followed)
        click(product, "Unfollow")
        textsWith(product, "Follow")
        assertTrue(user.followed.toString(), user.followed.isEmpty())
    }
}
