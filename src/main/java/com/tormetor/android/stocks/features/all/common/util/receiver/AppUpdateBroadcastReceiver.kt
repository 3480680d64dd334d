/*
 * Handles the system broadcast sent when this app's own package is replaced, and re-syncs
 * Freshchat by reconfiguring its notifications and passing it the saved push token. Both
 * dependencies are injected lateinit fields, so reading them before they are set would throw.
 */
package com.tormetor.android.stocks.features.all.common.util.receiver

import android.content.Context
import android.content.Intent
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl
import injection.InjectingBroadcastReceiver
import javax.inject.Inject
import app.prefs.SharedPreferencesHolder

class AppUpdateBroadcastReceiver : InjectingBroadcastReceiver() {
    @Inject
    lateinit var freshChatHelper: FreshChatHelper

    @Inject
    lateinit var userDeviceStorage: SharedPreferencesHolder

    override fun onReceive(context: Context, intent: Intent?) {
        // The base receiver's onReceive runs before either injected field is read.
        super.onReceive(context, intent)
        // A null intent or any other action falls through and does nothing.
        when (intent?.action) {
            Intent.ACTION_MY_PACKAGE_REPLACED -> {
                // After an app update, set up Freshchat notifications again
                // and hand the stored push token back to Freshchat.
                (freshChatHelper as FreshChatHelperImpl).configureNotifications()
                // A missing "fb_token" entry yields null, so Freshchat receives no token.
                userDeviceStorage.preferences.getString(
                    /* key = */ "fb_token",
                    /* defValue = */ null
                )?.let { fcmToken ->
                    (freshChatHelper as FreshChatHelperImpl).freshchat.setPushRegistrationToken(fcmToken)
                }
            }
        }
    }
}
