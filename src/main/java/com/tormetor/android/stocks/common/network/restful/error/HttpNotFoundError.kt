/*
 * A 404 HttpError whose null error code is stored as an empty string.
 */
package com.tormetor.android.stocks.common.network.restful.error

class HttpNotFoundError(
    errorCode: String?,
    detailMessage: String,
    cause: Throwable? = null
) : HttpError(STATUS_CODE, errorCode.orEmpty(), detailMessage, cause) {
    companion object {
        const val STATUS_CODE = 404
    }
}
