/*
 * Supplies a Play in-app update manager for the given activity, calling the factory anew each time
 * it is invoked.
 */
package com.tormetor.android.stocks.common.app

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

internal class AppUpdateManagerProvider(private val activity: StocksActivity) : () -> AppUpdateManager {

    override fun invoke(): AppUpdateManager = AppUpdateManagerFactory.create(activity)
}
