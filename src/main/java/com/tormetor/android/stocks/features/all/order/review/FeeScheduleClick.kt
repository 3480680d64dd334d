/*
 * Review action raised with the link string of a fee schedule.
 */
package com.tormetor.android.stocks.features.all.order.review

public data class FeeScheduleClick(

  public val link: String,
) : ReviewActionBase()
