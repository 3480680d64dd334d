/*
 * Decides whether text is a valid phone number by parsing it against a region derived from
 * countryCode, then checking the parsed number.
 */
package com.tormetor.android.stocks.onboarding.phonenumber

import com.tormetor.android.stocks.ui.text.TextValidator

class PhoneNumberValidator(val activity: PhoneNumberActivity, val countryCode: String) : TextValidator("") {
    // Invalid or unparsable numbers are treated as not valid
    override fun validate(text: String): Boolean = try {
        activity.phoneNumberUtil.isValidNumber(activity.phoneNumberUtil.parse(text, activity.resolveRegionCode(countryCode)))
    } catch (ignore: Exception) {
        // Catching Exception also turns failures from resolveRegionCode into false.
        false
    }
}
