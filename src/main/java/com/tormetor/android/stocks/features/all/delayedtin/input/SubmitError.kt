/*
 * Pairs the HttpError from a failed submit with the message chosen for display.
 */
package com.tormetor.android.stocks.features.all.delayedtin.input

import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.network.restful.error.HttpError

data class SubmitError(val httpError: HttpError, val errorMessage: BoxedString)
