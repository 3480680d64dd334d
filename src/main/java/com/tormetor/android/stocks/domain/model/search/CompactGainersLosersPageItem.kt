/*
 * A Parcelable page of securities labeled as gainers or losers.
 */
package com.tormetor.android.stocks.domain.model.search

import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.security.SecurityListItem
import identity.Identifiable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompactGainersLosersPageItem(
  val securities: List<SecurityListItem>,
  val type: Type
) : Parcelable, Identifiable {

  /**
   * Identity is the type's name, e.g. "GAINERS", and the securities do not affect it.
   */
  override val id: String get() = type.name

  enum class Type {
    GAINERS,
    LOSERS
  }
}
