/*
 * Review state carrying one link string, compared by value as a data class.
 */
package com.tormetor.android.stocks.features.all.order.review

public data class IntraDayLimit(

  public val link: String,
) : ReviewStateBase()
