package com.tormetor.android.stocks.common.fennotia

import backend.SignedInBackend
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import fennotia.ExAnteCostInvPlanRequestBody
import fennotia.PdfInvestmentItem
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** I9: a plan's ex-ante costs are sent for review and its cost document comes back as a PDF. */
@RunWith(RobolectricTestRunner::class)
class FennoTiaUseCaseTest {
    private val backend = SignedInBackend()
    private val useCase = FennoTiaUseCase(backend.api(), backend.api())

    @After
    fun tearDown() = backend.stop()

    @Test
    fun costOverviewAndDocument() = runBlocking {
        val request = ExAnteCostInvPlanRequestBody(listOf(PdfInvestmentItem("IE00B4L5Y983", BigMoney("EUR", 2, BigDecimal("50.00")))))
        useCase.postCostOverview(request)
        assertEquals(listOf("IE00B4L5Y983"), backend.user.exAnteCosts)

        val pdf = useCase.downloadCostPdfForInvestmentPlan(request).use { String(it.readBytes()) }
        assertTrue(pdf, pdf.startsWith("%PDF") && "iShares Core MSCI World: 50.00 EUR" in pdf)
    }
}
