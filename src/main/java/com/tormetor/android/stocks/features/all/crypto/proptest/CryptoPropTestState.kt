package com.tormetor.android.stocks.features.all.crypto.proptest

import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestStep

/**
 * The three awareness flags are nullable, so each can hold null besides true and false.
 */
data class CryptoPropTestState(
    val step: CryptoPropTestStep,
    val agreements: List<Agreement>,
    val fetchAgreementsLoading: Boolean,
    val submitEvaluationTestLoading: Boolean,
    val acceptedRiskDisclosure: Boolean,
    val cryptoDefinitionAware: Boolean?,
    val cryptoVolatilityAware: Boolean?,
    val cryptoLackOfRegulationAware: Boolean?
)
