/*
 * A menu item click handler that ignores its argument and does nothing.
 */
package com.tormetor.android.stocks.features.all.settings

val SectionDefaultOnClick: (SettingItem.MenuItem) -> Unit = { }
