package com.tormetor.android.stocks.features.all.crypto.proptest.usecase

import account.serialization.AgreementsRequest
import account.serialization.AgreementsResponse
import com.tormetor.android.stocks.common.domain.model.onboarding.Agreement

/** The crypto agreements: reading and accepting them, and following their acceptance. */
interface ProptestUseCase {
    /** The crypto agreements the user is asked to accept, with the test's status. */
    suspend fun getAgreements(): AgreementsResponse

    /** Accepts the agreements with the test's answers. */
    suspend fun submitAgreements(request: AgreementsRequest)

    /** The additional crypto agreement asked for at order input. */
    suspend fun getAdditionalAgreement(): Agreement

    /** Accepts the additional crypto agreement. */
    suspend fun submitAdditionalAgreement(request: AgreementsRequest)

    /** Follows the user's status until the crypto agreement is accepted. */
    fun startObserving()
}
