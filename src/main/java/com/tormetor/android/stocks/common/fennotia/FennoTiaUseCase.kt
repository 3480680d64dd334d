package com.tormetor.android.stocks.common.fennotia

import api.FennoTiaApi
import api.FennoTiaApi2
import fennotia.ExAnteCostInvPlanRequestBody
import java.io.InputStream

/** The ex-ante cost disclosure of a savings plan: its overview and the cost document. */
class FennoTiaUseCase(
    private val fennoTiaApi: FennoTiaApi,
    private val documentApi: FennoTiaApi2,
) {
    /** Sends the plan's items for the cost overview. */
    suspend fun postCostOverview(request: ExAnteCostInvPlanRequestBody) = fennoTiaApi.submitFennoTia(request)

    /** The plan's ex-ante cost document (a PDF) as a stream. */
    suspend fun downloadCostPdfForInvestmentPlan(request: ExAnteCostInvPlanRequestBody): InputStream =
        documentApi.getFennoTiaIp(request).byteStream()
}
