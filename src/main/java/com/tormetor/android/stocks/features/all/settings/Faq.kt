/*
 * A settings entry holding the link for the FAQ item.
 */
package com.tormetor.android.stocks.features.all.settings

data class Faq(
    val link: String,
) : SettingsItem()
