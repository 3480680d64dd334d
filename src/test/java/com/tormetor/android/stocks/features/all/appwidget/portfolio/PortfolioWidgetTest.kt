/*
 * Places the portfolio widget on Robolectric's home screen for a signed-in user who holds one
 * position, then checks that the widget's list service renders that holding. Sending the provider
 * its enable broadcast is what starts the widget's load. The service's view factory then serves
 * the loaded rows, so the test polls the factory's row count before it reads a row.
 */
package com.tormetor.android.stocks.features.all.appwidget.portfolio

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import api.StandInApis.Companion.awaitMain
import backend.BackendPosition
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The portfolio widget, placed on the home screen, lists the user's holdings. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class PortfolioWidgetTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun thePlacedWidgetListsTheHoldings() {
        backend.signIn("widget@example.com").positions["NL0010273215"] = BackendPosition("NL0010273215", BigDecimal("3"), BigDecimal("600"))
        StartHost.launch()
        val context = RuntimeEnvironment.getApplication()
        // The shadow manager registers a widget instance with the portfolio layout, so the
        // provider has a widget to serve.
        shadowOf(AppWidgetManager.getInstance(context)).createWidget(PortfolioAppWidgetProvider::class.java, R.layout.appwidget_portfolio)
        // setClass makes the enable intent explicit, so only the portfolio provider receives it.
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setClass(context, PortfolioAppWidgetProvider::class.java))

        // The service is built and created directly rather than bound; any intent is accepted by
        // the factory here.
        val rows = Robolectric.buildService(PortfolioAppWidgetService::class.java).create().get().onGetViewFactory(Intent())
        // awaitMain gives false on time-out, and check turns that into a failure instead of
        // reading from an empty factory.
        check(awaitMain { rows.count > 0 })
        // The last row's RemoteViews is inflated against a throwaway FrameLayout parent to get
        // real views to inspect.
        val row = rows.getViewAt(rows.count - 1).apply(context, FrameLayout(context))
        val name = row.findViewById<TextView>(R.id.stock_name_text_view)!!.text.toString()
        // The shown name doubles as the failure message.
        assertTrue(name, "ASML" in name)
    }
}
