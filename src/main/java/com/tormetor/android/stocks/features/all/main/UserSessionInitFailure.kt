/*
 * State posted when restoring the user session fails; it carries the HttpError.
 */
package com.tormetor.android.stocks.features.all.main

import com.tormetor.android.stocks.common.network.restful.error.HttpError

data class UserSessionInitFailure(
    val httpError: HttpError
) : MainState()
