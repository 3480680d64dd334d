package com.tormetor.android.stocks.features.all.portfolio.chart

import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.features.all.portfolio.HomeBackend
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D3: the account-value chart, its time frames from the backend and the history of the chosen one. */
@RunWith(RobolectricTestRunner::class)
class GetAccountChartUseCaseTest {
    private val backend = HomeBackend()
    private val useCase = GetAccountChartUseCase(backend.api())

    @After
    fun tearDown() = backend.stop()

    @Test
    fun chartOfTheFirstOrChosenTimeFrame() = runBlocking {
        val day = 24L * 3600 * 1000
        val now = System.currentTimeMillis()
        backend.user.accountValues += (now - 40 * day) to BigDecimal("100.00")
        backend.user.accountValues += (now - 2 * day) to BigDecimal("120.00")
        backend.user.accountValues += (now - 3600_000) to BigDecimal("130.50")
        // The account is still worth the last point, so the backend adds none.
        backend.user.cash = BigDecimal("130.50")

        // No choice: the first time frame on offer (a day), with only the day's point.
        val first = useCase.fetchChart(null)!!
        assertEquals(PriceChartTimeFrame.DAY, first.timeFrame)
        assertEquals(PriceChartTimeFrame.entries.filter { it != PriceChartTimeFrame.UNKNOWN }, first.config.chartTypes)
        assertEquals(listOf(BigDecimal("130.50")), first.data.accountValueTimeline.map { it.accountValue.amount })

        val month = useCase.fetchChart(PriceChartTimeFrame.MONTH)!!
        assertEquals(listOf("120.00", "130.50"), month.data.accountValueTimeline.map { it.accountValue.amount.toPlainString() })
        assertEquals(3, useCase.fetchChart(PriceChartTimeFrame.ALL)!!.data.accountValueTimeline.size)
    }
}
