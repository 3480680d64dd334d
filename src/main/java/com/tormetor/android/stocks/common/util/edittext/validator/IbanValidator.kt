/*
 * Checks an IBAN with the mod-97 rule. It strips non-alphanumerics, moves the first four
 * characters to the end and turns letters into numbers. It passes when the resulting number leaves
 * remainder 1.
 */
package com.tormetor.android.stocks.common.util.edittext.validator

import com.tormetor.android.stocks.ui.text.TextValidator
import java.math.BigInteger
import java.util.Locale

class IbanValidator(message: String?) : TextValidator(message) {
    override fun validate(text: String): Boolean {
        val iban = text.toString().replace("[^A-Za-z0-9]".toRegex(), "").uppercase(Locale.ROOT)

        if (text.length < 16 || iban.length < 4) {
            return false
        }

        val countryCodeAndCheckDigits = iban.substring(4) + iban.substring(0, 4)

        // Each letter becomes two digits, A as 10 through Z as 35.
        val countryCodeDigitString = countryCodeAndCheckDigits.replace("""[A-Z]""".toRegex()) {
            (10 + it.value[0].code - 'A'.code).toString()
        }

        return BigInteger(countryCodeDigitString).remainder(BigInteger("97")) == BigInteger.ONE
    }
}
