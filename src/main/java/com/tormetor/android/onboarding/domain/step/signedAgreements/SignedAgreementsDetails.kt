/*
 * Step data for the signed-agreements step: the list of agreements, fetched and sent back whole.
 */
package com.tormetor.android.onboarding.domain.step.signedAgreements

import com.tormetor.android.onboarding.domain.StepData

data class SignedAgreementsDetails(val agreements: List<SignedAgreement>) : StepData
