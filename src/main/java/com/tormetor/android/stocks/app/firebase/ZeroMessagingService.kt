/*
 * Receives Firebase Cloud Messaging callbacks on top of the Leanplum push service, and fills its
 * injected fields from the application before the parent service starts. Each incoming message
 * goes to the parent first, and is also passed to Freshchat when Freshchat recognises it as its
 * own. Each new token is stored on the device and handed to the Freshchat helper.
 */
package com.tormetor.android.stocks.app.firebase

import android.content.Context
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.messaging.RemoteMessage
import com.leanplum.LeanplumPushFirebaseMessagingService
import injection.MessagingInjector
import injector.HasMessagingInjector
import javax.inject.Inject
import logging.Logger
import app.logging.LoggerFactory
import storage.UserDeviceStorage

class ZeroMessagingService : LeanplumPushFirebaseMessagingService() {
    val logger: Logger = LoggerFactory.getLogger(ZeroMessagingService::class.java.simpleName)

    @Inject lateinit var userDeviceStorage: UserDeviceStorage
    @Inject lateinit var freshChatHelper: FreshChatHelper
    @Inject lateinit var context: Context

    override fun onCreate() {
        val application = this.application

        // Injection must happen before super.onCreate and before any callback touches the lateinit
        // fields. An application that lacks HasMessagingInjector fails here at once, not later
        // with an uninitialised-property error.
        if (application is HasMessagingInjector) {
            MessagingInjector.inject(this, application as HasMessagingInjector)
        } else {
            throw RuntimeException(String.format("%s does not implement %s",
                    application.javaClass.canonicalName,
                    HasMessagingInjector::class.java.canonicalName
                )
            )
        }

        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // The parent's handling always runs; Freshchat only receives messages that it identifies
        // as its own.
        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(context, remoteMessage)
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)

        logger.info("New Firebase token received")
        userDeviceStorage.setFirebaseToken(newToken)
        freshChatHelper.setPushRegistrationToken(newToken)
    }
}
