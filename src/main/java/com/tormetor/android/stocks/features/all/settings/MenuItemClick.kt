/*
 * Binds a menu item to a click handler, giving a no-argument callback that calls onClick(item)
 * when invoked.
 */
package com.tormetor.android.stocks.features.all.settings

val MenuItemClick: ((SettingItem.MenuItem) -> Unit, SettingItem.MenuItem) -> () -> Unit =
    { onClick, item -> { onClick(item) } }
