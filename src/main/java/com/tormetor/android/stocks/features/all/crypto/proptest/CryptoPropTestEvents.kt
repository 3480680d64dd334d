package com.tormetor.android.stocks.features.all.crypto.proptest

import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement

/** The client agreements to sign are known: the agreements screen opens with them. */
data class AgreementsLoaded(val agreements: List<IdentifiableAgreement>) : ProptestAction

/** The backend reported the crypto agreement accepted: the test is done. */
object AgreementSubscribed : ProptestAction

/** The backend asks for no crypto agreements: the test closes. */
object NoAgreements : ProptestAction

/** The user closed the test while waiting for the agreement. */
object CloseFlow : ProptestAction

/** Loading the agreements failed. */
typealias LoadAgreementError = FetchAgreementsErrorEvent

/** Submitting the test failed. */
typealias SubmitAgreementError = SubmitEvaluationErrorEvent
