/*
 * A ProductProfileState variant that carries the HttpError it was built from.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.network.restful.error.HttpError

data class FollowingError(val httpError: HttpError) : ProductProfileState()
