/*
 * Holds the guide card's state: loading and dismissal flags, progress, and an optional title
 * string and icon drawable.
 */
package com.tormetor.android.stocks.features.all.search.guideentry

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class GuideEntryUiState(
    val initialized: Boolean,
    val isDismissed: Boolean,
    val showDismissAction: Boolean,
    val progress: Float,
    @StringRes val title: Int?,
    @DrawableRes val icon: Int?
)
