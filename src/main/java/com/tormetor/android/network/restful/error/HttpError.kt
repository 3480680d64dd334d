package com.tormetor.android.network.restful.error

import com.tormetor.android.domain.UserPresentableException

open class HttpError(
    val statusCode: Int,
    val errorCode: String,
    detailMessage: String,
    cause: Throwable? = null
) : UserPresentableException(detailMessage, cause) {

    // first cause in the chain that is no HttpError
    val rootCause: Throwable?
        get() {
            // Copied to a local because cause is an open property, so the smart cast to HttpError
            // needs a stable value.
            val cause = this.cause
            return if (cause is HttpError) {
                cause.rootCause
            } else {
                cause
            }
        }

    /**
     * Checks this error, then each cause while it is an HttpError; the first cause of another type
     * ends the search.
     */
    fun isErrorCodeOrCauseErrorCode(errorCode: String): Boolean =
        errorCode == this.errorCode || (cause as? HttpError)?.isErrorCodeOrCauseErrorCode(errorCode) ?: false

    // "network error", in our use-case means the error cause is
    // not a HttpError
    fun isNetworkError() = (rootCause != null) && rootCause !is HttpError
}
