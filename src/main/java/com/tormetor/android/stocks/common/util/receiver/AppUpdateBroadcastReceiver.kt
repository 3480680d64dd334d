/*
 * Handles broadcasts only after the application passes a type check and c_2.c has run. When the
 * app's own package is replaced, it refreshes the FreshChat notification config and re-sends the
 * stored Firebase token, if there is one.
 */
package com.tormetor.android.stocks.common.util.receiver

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import fl.c_2
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import javax.inject.Inject
import lq.a_2
import storage.UserDeviceStorage

class AppUpdateBroadcastReceiver : BroadcastReceiver() {

  @Inject
  lateinit var userDeviceStorage: UserDeviceStorage
  @Inject
  lateinit var freshChatHelper: FreshChatHelper

  override fun onReceive(context: Context, intent: Intent?) {
    val application = context.applicationContext as Application
    // Fails fast, naming both classes, when the application is not an a_2.
    if (application !is a_2) {
      throw RuntimeException(
          String.format(
              "%s does not implement %s",
              application.javaClass.canonicalName,
              a_2::class.java.canonicalName
          )
      )
    }
    c_2.c(this, application)

    if (intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
      freshChatHelper.setNotificationConfig()

      val token = userDeviceStorage.firebaseToken
      // With no stored token there is nothing to register, but the notification config has still
      // been set.
      if (token != null) {
        freshChatHelper.setPushRegistrationToken(token)
      }
    }
  }
}
