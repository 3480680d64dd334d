/*
 * Review state carrying one HttpError, compared by value as a data class.
 */
package com.tormetor.android.stocks.features.all.order.review

import com.tormetor.android.stocks.common.network.restful.error.HttpError

public data class PlaceOrderGeneric(

  public val httpError: HttpError,
) : ReviewStateBase()
