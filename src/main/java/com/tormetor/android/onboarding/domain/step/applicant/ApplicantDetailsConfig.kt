/*
 * Bundles the address and tax number configs, so the applicant step carries both sub-step
 * configurations in one StepConfig.
 */
package com.tormetor.android.onboarding.domain.step.applicant

import com.tormetor.android.onboarding.domain.StepConfig
import com.tormetor.android.onboarding.domain.step.address.AddressConfig
import com.tormetor.android.onboarding.domain.step.taxNumber.TaxNumberConfig

data class ApplicantDetailsConfig(
        val addressConfig: AddressConfig,
        val taxNumberConfig: TaxNumberConfig
) : StepConfig
