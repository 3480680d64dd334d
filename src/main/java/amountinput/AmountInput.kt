package amountinput

/**
 * Editing of an amount typed on the number pad: the text holds digits and at most one locale
 * decimal separator, without grouping.
 */

/** [key] (a digit or the separator) added to [input]: one separator at most, no leading zeros. */
fun appendDigit(input: String, separator: String, key: String): String = when {
    key == separator -> when {
        input.contains(separator) -> input
        input.isEmpty() -> "0$separator"
        else -> input + separator
    }
    input == "0" -> key
    else -> input + key
}

/** Whether the digit [key] would give [input] more than [decimalPlaces] decimals. */
fun exceedsDecimalPlaces(input: String, separator: String, key: String, decimalPlaces: Int): Boolean =
    key != separator && input.contains(separator) &&
        input.substringAfter(separator).length >= decimalPlaces

/** The typed amount with the currency [symbol] before or after it; an empty amount shows as 0. */
fun formatAmountInput(input: String, symbol: String, isCurrencyAtStart: Boolean): String {
    val amount = input.ifEmpty { "0" }
    return if (isCurrencyAtStart) "$symbol$amount" else "$amount $symbol"
}
