/*
 * Parcelable tag of id and name, where uppercaseName recomputes from name on every read.
 */
package com.tormetor.android.stocks.domain.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BasicTag(
  override val id: String,
  override val name: String,
) : SimpleTagContract, Parcelable {

  val uppercaseName: String
    get() = name.uppercase()
}
