package com.tormetor.android.stocks.onboarding.sdk.domain

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

/**
 * Wraps one step link; OnboardingStepLink must have its own serializer.
 */
@KSerializable
data class Link(val href: OnboardingStepLink) : Serializable
