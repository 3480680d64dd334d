/*
 * Pairs a string resource title with a url; rows with a null url are shown as plain text.
 */
package com.tormetor.android.stocks.features.all.settings

import androidx.annotation.StringRes

data class SettingsInfoItem(
    @StringRes val titleRes: Int,
    val url: String?
)
