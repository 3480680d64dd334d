/*
 * Wraps an optional cause as an HttpError with status code zero.
 */
package com.tormetor.android.stocks.domain.network.restful.error

import com.tormetor.android.network.restful.error.HttpError

class GenericError(cause: Throwable? = null) : HttpError(0, "", "", cause) {

    companion object
}
