/*
 * Parcelable pair of toggle and value filter lists, each empty by default.
 */
package com.tormetor.android.stocks.domain.model.search

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Filters(
    val toggleFilters: List<ToggleFilter> = listOf(),
    val valueFilters: List<ValueFilter> = listOf()
) : Parcelable
