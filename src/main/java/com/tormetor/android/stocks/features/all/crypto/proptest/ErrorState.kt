/*
 * Pairs an ErrorType with an HttpError that may be null, as a ProptestAction printed as
 * Error(httpError=…, type=…).
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import com.tormetor.android.stocks.common.network.restful.error.HttpError

data class ErrorState(
    val httpError: HttpError?,
    val type: ErrorType
) : ProptestAction {

    override fun toString(): String = "Error(httpError=$httpError, type=$type)"
}
