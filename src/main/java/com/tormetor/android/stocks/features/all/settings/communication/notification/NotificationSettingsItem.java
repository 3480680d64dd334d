/*
 * Declares an empty interface with no members, so implementing it only marks a type.
 */
package com.tormetor.android.stocks.features.all.settings.communication.notification;

public interface NotificationSettingsItem {
}
