/*
 * Request body that carries a list of ISIN strings.
 */
package search2

import kotlinx.serialization.Serializable

@Serializable
data class SavingsPlanSearchFilterRequestBody(
        val isins: List<String>
)
