/*
 * Waits for an alert's result and, when the user chose ACTION, opens a system settings screen. It
 * returns CANCEL to the caller whatever the choice was.
 */
package com.tormetor.android.stocks.common.app.alert

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.intents.IntentUtils
import kotlinx.coroutines.Deferred

internal suspend fun handleAlertAction(
    originalDeferredResult: Deferred<AlertResult>,
    activity: FragmentActivity
): AlertResult {
    val result = originalDeferredResult.await()
    if (result == AlertResult.ACTION) {
        // Opens the airplane mode settings, or the wireless settings as a fallback
        val context: Context = activity
        // If neither settings action resolves to an activity, no screen opens and the return value
        // is still CANCEL.
        if (IntentUtils.canResolveAction(context, "android.settings.AIRPLANE_MODE_SETTINGS")) {
            val intent = Intent("android.settings.AIRPLANE_MODE_SETTINGS")
            // The settings screen is launched as a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } else if (IntentUtils.canResolveAction(context, "android.settings.WIRELESS_SETTINGS")) {
            val intent = Intent("android.settings.WIRELESS_SETTINGS")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
    return AlertResult.CANCEL
}
