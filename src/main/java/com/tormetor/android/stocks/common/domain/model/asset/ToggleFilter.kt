/*
 * A named on/off filter with an id and type; isEnabled is nullable and defaults to true when
 * omitted.
 */
package com.tormetor.android.stocks.common.domain.model.asset

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import search2.NamedIdentifiable

@Parcelize
@Serializable
data class ToggleFilter(
  override val id: String,
  val isChecked: Boolean,
  val isEnabled: Boolean? = true,
  override val name: String,
  val type: String
) : NamedIdentifiable, Parcelable
