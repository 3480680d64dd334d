/*
 * Serializable request body that carries a list of investment items to be sent together.
 */
package fennotia

import kotlinx.serialization.Serializable

@Serializable
data class ExAnteCostInvPlanRequestBody(
    val items: List<PdfInvestmentItem>
)
