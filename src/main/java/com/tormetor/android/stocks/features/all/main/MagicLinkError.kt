/*
 * State holding the HttpError from a failed magic-link login.
 */
package com.tormetor.android.stocks.features.all.main

import com.tormetor.android.stocks.common.network.restful.error.HttpError

data class MagicLinkError(
    val httpError: HttpError
) : MainState()
