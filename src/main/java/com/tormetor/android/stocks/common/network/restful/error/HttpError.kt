/*
 * An HTTP failure carrying a status and error code, with helpers that walk chains of nested
 * HttpError causes.
 */
package com.tormetor.android.stocks.common.network.restful.error

open class HttpError(
    val statusCode: Int,
    val errorCode: String,
    detailMessage: String,
    cause: Throwable? = null
) : UserPresentableException(detailMessage, cause) {

    /**
     * Follows HttpError causes down to the first cause that is not one, or null when the chain
     * ends.
     */
    val rootCause: Throwable?
        get() = with(cause) {
            when (this) {
                is HttpError -> rootCause
                else -> this
            }
        }

    fun isErrorCodeOrCauseErrorCode(errorCode: String): Boolean =
        if (errorCode == this.errorCode) {
            true
        } else {
            when (this.cause) {
                is HttpError -> (this.cause as HttpError).isErrorCodeOrCauseErrorCode(errorCode)
                else -> false
            }
        }

    /**
     * True when the cause chain ends in a throwable that is not an HttpError.
     */
    val isNetworkError: Boolean
        get() {
            val cause = rootCause
            return cause != null && cause !is HttpError
        }
}
