/*
 * A named filter carrying a value and a type string.
 */
package com.tormetor.android.stocks.common.domain.model.asset

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import search2.NamedIdentifiable

@Parcelize
@Serializable
data class ValueFilter(
  val value: String,
  override val name: String,
  val type: String
) : NamedIdentifiable, Parcelable {
  /**
   * The id is the value itself and, lacking a backing field, is neither serialized nor parcelled.
   */
  override val id: String
    get() = value
}
