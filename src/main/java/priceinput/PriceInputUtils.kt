package priceinput

/** Rules of the alert price typed on the keypad: the unformatted input and its display form. */
object PriceInputUtils {

    /**
     * Whether [unformattedNumber] (one key) may follow [currentInput]: one separator at most, none
     * for a price without decimals, and no more digits after it than [unformattedInputDigitsCount].
     */
    fun isAcceptableInput(
        currentInput: String,
        unformattedNumber: String,
        decimalSeparator: String,
        unformattedInputDigitsCount: Int,
    ): Boolean = when {
        unformattedNumber == decimalSeparator ->
            unformattedInputDigitsCount > 0 && !currentInput.contains(decimalSeparator)
        currentInput.contains(decimalSeparator) ->
            currentInput.substringAfter(decimalSeparator).length < unformattedInputDigitsCount
        else -> true
    }

    /** [currentInput] with the key added: a leading separator gets a zero, a lone zero is replaced. */
    fun appendInput(currentInput: String, unformattedNumber: String, decimalSeparator: String): String = when {
        currentInput.isEmpty() && unformattedNumber == decimalSeparator -> "0$decimalSeparator"
        currentInput == "0" && unformattedNumber != decimalSeparator -> unformattedNumber
        else -> currentInput + unformattedNumber
    }

    /** The input with the currency symbol [sampleNumber] before or after it, as the locale writes money. */
    fun formatInput(unformattedNumber: String, currencyAtStart: Boolean, sampleNumber: String): String {
        val number = unformattedNumber.ifEmpty { "0" }
        return if (currencyAtStart) "$sampleNumber$number" else "$number $sampleNumber"
    }
}
