package com.tormetor.android.stocks.features.all.crypto.proptest

import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestStep

/**
 * The crypto appropriateness test: the step shown, the crypto agreements the backend asks for, the
 * two intro check boxes, and the three awareness answers (null until answered).
 */
data class CryptoPropTestState(
    val step: CryptoPropTestStep = CryptoPropTestStep.Intro,
    val agreements: List<IdentifiableAgreement> = emptyList(),
    val fetchAgreementsLoading: Boolean = false,
    val submitEvaluationTestLoading: Boolean = false,
    val acceptedClientAgreement: Boolean = false,
    val acceptedRiskDisclosure: Boolean = false,
    val cryptoDefinitionAware: Boolean? = null,
    val cryptoVolatilityAware: Boolean? = null,
    val cryptoLackOfRegulationAware: Boolean? = null,
) {
    /** Both intro boxes are ticked. */
    val canContinueIntro: Boolean get() = acceptedClientAgreement && acceptedRiskDisclosure

    /** Every awareness question has an answer. */
    val riskTestAnswered: Boolean
        get() = cryptoDefinitionAware != null && cryptoVolatilityAware != null && cryptoLackOfRegulationAware != null
}

/** The name the agreements code uses for the test's state. */
typealias CryptoAgreementsState = CryptoPropTestState
