package com.tormetor.android.stocks.features.all.search.availablecash

/**
 * Not Parcelable, unlike the UI state, so it cannot be bundled directly.
 */
data class AvailableCashAssets(
    val assets: List<Any>,
    val fractionals: List<Any>,
)
