/*
 * An HttpError that also reports how many SMS messages were sent and how many remain.
 */
package com.tormetor.android.stocks.common.network.restful.error

class HttpIncorrectVerificationCodeError(
    statusCode: Int,
    errorCode: String,
    detailMessage: String,
    val numberOfSmsLeft: Int,
    val numberOfSmsSent: Int
) : HttpError(statusCode, errorCode, detailMessage)
