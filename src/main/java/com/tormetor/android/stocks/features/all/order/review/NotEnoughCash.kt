/*
 * Review state holding an OrderOutcome under the property name validity.
 */
package com.tormetor.android.stocks.features.all.order.review

import app.price.OrderOutcome

public data class NotEnoughCash(

  public val validity: OrderOutcome,
) : ReviewStateBase()
