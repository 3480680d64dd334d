/*
 * Enumerates the six steps in order; each position equals its ordinal, 0 through 5.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest.steps

enum class CryptoPropTestStep(val position: Int) {
    Intro(0),
    RiskDisclosure(1),
    RiskTest(2),
    RiskTestFailed(3),
    TermsAndConditionsIntro(4),
    PendingAgreement(5),
}
