/*
 * A settings entry whose only data is one link string.
 */
package com.tormetor.android.stocks.features.all.settings

data class BuxLearningCenter(
    val link: String,
) : SettingsItem()
