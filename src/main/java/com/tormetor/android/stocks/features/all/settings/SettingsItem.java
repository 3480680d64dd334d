/*
 * Empty base type extended by GuestUserItem and SettingsAction; it declares no members.
 */
package com.tormetor.android.stocks.features.all.settings;

public abstract class SettingsItem {
}
