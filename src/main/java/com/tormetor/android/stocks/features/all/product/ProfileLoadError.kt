/*
 * Profile state for a failed load, carrying the HTTP error shown in the retry alert.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.network.restful.error.HttpError

internal data class ProfileLoadError(val httpError: HttpError) : ProductProfileState()
