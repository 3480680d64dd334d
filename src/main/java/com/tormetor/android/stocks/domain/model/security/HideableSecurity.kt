/*
 * Decides whether a security's price must be masked and supplies the masking text.
 */
package com.tormetor.android.stocks.domain.model.security

import com.tormetor.android.stocks.domain.model.onboarding.Country
import java.util.Locale

interface HideableSecurity {
    val security: Security
    val userAcceptedAgreements: Boolean
    /**
     * True only for a US-country security whose agreements are unaccepted; a null country gives
     * false.
     */
    val hidePrice: Boolean
        get() {
            return security.country?.countryCode == Locale.US.country && !userAcceptedAgreements
        }

    companion object {
        const val HIDE_PRICE_TEXT = "-"
    }
}
