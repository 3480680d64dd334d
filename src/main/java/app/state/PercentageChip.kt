/*
 * Pairs a chip's percentage with the name it shows.
 */
package app.state

import java.math.BigDecimal

data class PercentageChip(
    val percentage: BigDecimal,
    val name: String
)
