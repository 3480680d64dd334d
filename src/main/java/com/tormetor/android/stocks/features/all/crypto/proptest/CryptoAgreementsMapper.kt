/*
 * Converts between the crypto agreements state and the backend's agreement messages. Outgoing
 * requests carry every agreement in the state as accepted, together with the risk test answers.
 * Incoming responses become list items. The object keeps no state of its own. The request and URL
 * helpers throw instead of returning partial results when the state is missing what they need.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import account.serialization.AgreementsRequest
import account.serialization.AgreementsResponse
import account.serialization.RiskEvaluationTest
import com.tormetor.android.stocks.common.domain.model.onboarding.Agreement
import com.tormetor.android.stocks.common.domain.model.onboarding.AgreementType
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement

/** Between the backend's agreements and the test's state. */
object CryptoPropTestMapper {
    fun toAgreementsRequest(state: CryptoAgreementsState?): AgreementsRequest {
        // Throws IllegalStateException when the state is null or holds no agreements, so an empty
        // request is never built.
        check(state != null && state.agreements.isNotEmpty())
        { "Could not create request for agreements" }
        // Every agreement in the request is sent as accepted
        val agreements = state.agreements.map {
            Agreement(
                type = it.type.map(),
                url = it.url,
                accepted = true
            )
        }
        // Unanswered (null) risk questions are sent as false.
        val riskEvaluationTest = RiskEvaluationTest(
            state.cryptoDefinitionAware ?: false,
            state.cryptoVolatilityAware ?: false,
            state.cryptoLackOfRegulationAware ?: false
        )
        return AgreementsRequest(
            agreements = agreements,
            riskEvaluationTest = riskEvaluationTest
        )
    }

    fun getAgreementUrl(state: CryptoAgreementsState?, type: AgreementType): String {
        // Returns the URL of the first agreement of this type; throws IllegalStateException when
        // the state is null, has no such agreement, or the lookup otherwise yields null.
        return checkNotNull(state?.agreements?.firstOrNull { it.type == type }?.url) {
            "State does not contain $type item"
        }
    }

    fun toIdentifiableAgreements(response: AgreementsResponse): List<IdentifiableAgreement> {
        return response.agreements.map { agreement ->
            when (agreement.type) {
                // Only these three types map; valueOf needs an AgreementType constant of the same
                // name, and any other type throws IllegalArgumentException, which fails the whole
                // response.
                Agreement.Type.CRYPTO_ABN_CLIENT_AGREEMENT,
                Agreement.Type.CRYPTO_RISK_DISCLOSURE,
                Agreement.Type.CRYPTO_BUX_AI_TC -> IdentifiableAgreement(
                    type = AgreementType.valueOf(agreement.type.name),
                    url = agreement.url,
                    accepted = agreement.accepted
                )
                else -> throw IllegalArgumentException()
            }
        }
    }
}
