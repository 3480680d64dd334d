/*
 * Wraps the HttpError from a failed navigation to a step as a StepDescriptionEvent; toString
 * labels it Error.
 */
package com.tormetor.android.stocks.onboarding

import com.tormetor.android.stocks.common.network.restful.error.HttpError

/**
 * Result for a failed navigation
 */
internal data class ErrorResult(val httpError: HttpError) : StepDescriptionEvent() {
    override fun toString(): String = "Error(httpError=$httpError)"
}
