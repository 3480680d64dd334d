/*
 * Wraps a list of parcelable securities; @Parcelize generates the Parcelable implementation.
 */
package com.tormetor.android.stocks.features.all.search.gainersandlosers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoversUiState(
    val securities: ArrayList<Parcelable>
) : Parcelable
