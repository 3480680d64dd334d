/*
 * Receives Firebase Cloud Messaging callbacks and passes each one to two push consumers: the
 * Leanplum CRM handler and Freshchat. An incoming message goes to Leanplum first, then to
 * Freshchat only if Freshchat recognises it as its own. A new token goes to Leanplum, is saved
 * under "fb_token" in the injected preferences, and is registered with Freshchat.
 */
package com.tormetor.android.stocks.features.all.firebase

import android.content.Context
import com.freshchat.consumer.sdk.Freshchat
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl
import com.google.firebase.messaging.RemoteMessage
import com.leanplum.LeanplumFirebaseServiceHandler
import crm.FirebaseServiceHandler
import javax.inject.Inject
import app.logging.LoggerFactory
import app.messaging.HiltMessagingService
import app.prefs.SharedPreferencesHolder

class ZeroMessagingService : HiltMessagingService() {

    @Inject
    lateinit var userDeviceStorage: SharedPreferencesHolder
    @Inject
    lateinit var freshChatHelper: FreshChatHelper
    @Inject
    lateinit var crmMessagingHandler: FirebaseServiceHandler

    val logger = LoggerFactory.getLogger("ZeroMessagingService")

    /**
     * Leanplum sees every message, including Freshchat's, because it is called before the
     * Freshchat check.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        (crmMessagingHandler.serviceHandler as LeanplumFirebaseServiceHandler)
            .onMessageReceived(message, crmMessagingHandler.context as Context)
        val helper = freshChatHelper as FreshChatHelperImpl
        // Only Freshchat's own pushes are handed over to its SDK
        if (Freshchat.isFreshchatNotification(message)) {
            Freshchat.handleFcmMessage(helper.context, message)
        }
    }

    override fun onNewToken(newToken: String) {
        logger.info("New Firebase token received")
        (crmMessagingHandler.serviceHandler as LeanplumFirebaseServiceHandler)
            .onNewToken(newToken, crmMessagingHandler.context as Context)
        // apply() writes asynchronously, so storing the token does not block this callback.
        userDeviceStorage.preferences.edit().putString("fb_token", newToken).apply()
        (freshChatHelper as FreshChatHelperImpl).freshchat.setPushRegistrationToken(newToken)
    }
}
