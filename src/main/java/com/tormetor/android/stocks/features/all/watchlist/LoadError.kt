/*
 * Carries one HttpError as a WatchlistBase value for a load error.
 */
package com.tormetor.android.stocks.features.all.watchlist

import com.tormetor.android.stocks.common.network.restful.error.HttpError

internal data class LoadError(val httpError: HttpError) : WatchlistBase()
