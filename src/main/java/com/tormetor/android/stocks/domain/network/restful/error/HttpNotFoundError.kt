/*
 * HttpError fixed to status 404 (HTTP_NOT_FOUND). A null errorCode is replaced by an empty string,
 * so the parent always gets a non-null code.
 */
package com.tormetor.android.stocks.domain.network.restful.error

import com.tormetor.android.network.restful.error.HttpError
import java.net.HttpURLConnection

class HttpNotFoundError(errorCode: String?, detailMessage: String, cause: Throwable? = null) :
    HttpError(HttpURLConnection.HTTP_NOT_FOUND, errorCode ?: "", detailMessage, cause) {

    companion object
}
