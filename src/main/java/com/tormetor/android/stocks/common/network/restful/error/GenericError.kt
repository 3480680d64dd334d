/*
 * An HttpError with status code 0 and an empty error code and message.
 */
package com.tormetor.android.stocks.common.network.restful.error

class GenericError(cause: Throwable? = null) :
    HttpError(STATUS_CODE, "", "", cause) {
    companion object {
        const val STATUS_CODE = 0
    }
}
