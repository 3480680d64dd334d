/*
 * Wraps the StepDescription reached by a successful navigation as a StepDescriptionEvent; toString
 * labels it Result, the counterpart of ErrorResult.
 */
package com.tormetor.android.stocks.onboarding

import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription

/**
 * Result for a successful navigation
 */
internal data class StepResult(val stepDescription: StepDescription<*, *>) : StepDescriptionEvent() {
    override fun toString(): String = "Result(stepDescription=$stepDescription)"
}
