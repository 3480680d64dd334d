/*
 * Groups toggle and value filters; both lists default to empty, so Filters() holds none.
 */
package com.tormetor.android.stocks.common.domain.model.asset

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Filters(
  val toggleFilters: List<ToggleFilter> = listOf(),
  val valueFilters: List<ValueFilter> = listOf()
) : Parcelable
