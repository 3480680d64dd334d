/*
 * HttpError that also carries two SMS counters, numberOfSmsLeft and numberOfSmsSent, and passes no
 * cause to its parent.
 */
package com.tormetor.android.stocks.domain.network.restful.error

import com.tormetor.android.network.restful.error.HttpError

class HttpIncorrectVerificationCodeError(
    statusCode: Int,
    errorCode: String,
    detailMessage: String,
    val numberOfSmsLeft: Int,
    val numberOfSmsSent: Int
) : HttpError(statusCode, errorCode, detailMessage)
