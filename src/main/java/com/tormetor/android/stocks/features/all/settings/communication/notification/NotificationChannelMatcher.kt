package com.tormetor.android.stocks.features.all.settings.communication.notification

/** Checks if the provided value is a [NotificationSettingState] */
class NotificationChannelMatcher : (Any?, List<*>, Int) -> Boolean {
    /**
     * Accepts any NotificationSettingState; the list and position are ignored.
     */
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is NotificationSettingState
    }
}
