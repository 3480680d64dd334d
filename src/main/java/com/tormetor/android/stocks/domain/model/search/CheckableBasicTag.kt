/*
 * Wraps a BasicTag with a checked flag and an optional type, and takes id and name from the
 * wrapped tag.
 */
package com.tormetor.android.stocks.domain.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckableBasicTag(
  val tag: BasicTag,
  val checked: Boolean,
  val type: String? = null,
) : SimpleTagContract, Parcelable {
  override val id: String get() = tag.id
  override val name: String get() = tag.name
}
