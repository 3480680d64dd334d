package com.tormetor.android.stocks.features.all.alert

import api.StandInApis.Companion.awaitMain
import api.AlertApi
import api.AlertQueryApi
import app.alert.model.CreateAlertBody
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.features.all.alert.list.AlertListDependencies
import com.tormetor.android.stocks.features.all.alert.list.AlertsListViewModel
import com.tormetor.android.stocks.features.all.common.MarketBackend
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F3: the price-alert list, waiting and fired alerts apart, and deleting one from it. */
@RunWith(RobolectricTestRunner::class)
class AlertsListViewModelTest {
    private val backend = MarketBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun waitingAndFiredAlertsAndDelete() {
        val alerts = backend.api<AlertApi>()
        runBlocking {
            alerts.createOrUpdateAlert("US0378331005", CreateAlertBody(BigMoney("EUR", 2, BigDecimal("170"))))
            alerts.createOrUpdateAlert("NL0010273215", CreateAlertBody(BigMoney("EUR", 2, BigDecimal("700"))))
        }
        val apple = backend.state.securities.getValue("US0378331005").apply { bid = BigDecimal("169.50") }
        backend.state.onQuote.forEach { it(apple) }

        // The socket helper serves only the live updates, which this test leaves out.
        val viewModel = AlertsListViewModel(AlertListDependencies(backend.api<AlertQueryApi>(), null), backend.formatter, backend.analytics)
        viewModel.loadData()
        check(awaitMain { !viewModel.state.value.isLoading })
        assertEquals(listOf("NL0010273215"), viewModel.state.value.activeAlerts.map { it.marketId })
        assertEquals(listOf("US0378331005"), viewModel.state.value.triggeredAlerts.map { it.marketId })

        viewModel.onAlertDelete("NL0010273215")
        check(awaitMain { backend.user.alerts.size == 1 })
        viewModel.loadData()
        check(awaitMain { viewModel.state.value.activeAlerts.isEmpty() })
        assertEquals(1, viewModel.state.value.triggeredAlerts.size)
    }
}
