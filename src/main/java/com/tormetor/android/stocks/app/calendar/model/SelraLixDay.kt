package com.tormetor.android.stocks.app.calendar.model

import android.os.Parcelable
import identity.Identifiable

/**
 * Represents all UI events occurring in a certain day in the market.
 *
 * @see SelraLixExDividendsDay
 * @see SelraLixEarningsDay
 */
interface SelraLixDay : Identifiable, Parcelable {

  /**
   * The displayed day's label.
   */
  val dateLabel: String

  override val id: String

  /**
   * Both implementations parcel this as an int, 1 for true and 0 otherwise.
   */
  val isToday: Boolean
}
