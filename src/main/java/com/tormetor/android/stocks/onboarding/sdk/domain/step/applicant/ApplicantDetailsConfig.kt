/*
 * Declares a step config for the applicant step that has no fields; as a plain class, its
 * instances compare by identity, not by value.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.applicant

import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import kotlinx.serialization.Serializable

@Serializable
class ApplicantDetailsConfig : StepConfig
