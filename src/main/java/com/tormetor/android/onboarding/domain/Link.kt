/*
 * Wraps one step path as the href of a link.
 */
package com.tormetor.android.onboarding.domain

import java.io.Serializable

data class Link(val href: OnboardingStepLink) : Serializable
