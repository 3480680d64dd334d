/*
 * Wraps the list of agreements as the data for the agreements step.
 */
package com.tormetor.android.onboarding.domain.step.agreements

import com.tormetor.android.onboarding.domain.StepData

data class AgreementsDetails(
    val agreements: List<Agreement>
) : StepData
