/*
 * Groups the formatting choices: decimal separator, currency position and an optional previous
 * separator.
 */
package money.exchange

data class CurrencySettings(
    val decimalSeparator: String,
    val isCurrencyAtStart: Boolean,
    val previousSeparator: String?
)
