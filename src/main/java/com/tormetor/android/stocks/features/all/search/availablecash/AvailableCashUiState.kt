/*
 * Immutable UI state: a loading flag, two item lists, and three flags for showing links and a
 * disclaimer.
 */
package com.tormetor.android.stocks.features.all.search.availablecash

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailableCashUiState(
    val isLoading: Boolean,
    val fractionals: List<Parcelable>,
    val assets: List<Parcelable>,
    val showCryptoLink: Boolean,
    val showFractionalsLink: Boolean,
    val showCryptoDisclaimer: Boolean,
) : Parcelable
