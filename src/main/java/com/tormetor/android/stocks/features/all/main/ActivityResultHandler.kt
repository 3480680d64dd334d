/*
 * Turns an activity result into a call on MainActivity; callbackType picks one of three branches,
 * which open a deep link, show the tab bar or close the activity.
 */
package com.tormetor.android.stocks.features.all.main

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultHandler(
    private val activity: MainActivity,
    // Selects which of the activity's result callbacks this instance handles
    private val callbackType: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (callbackType) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // This reads MainActivity's own launch intent, not result.data, so a link that
                    // started the activity is followed once the result comes back OK.
                    if (activity.intent.dataString != null || activity.intent.getStringExtra("link") != null) {
                        activity.handleDeepLink(activity.intent)
                    } else {
                        activity.goToTabBar()
                    }
                }
            }
            1 -> activity.goToTabBar()
            else -> when (result.resultCode) {
                Activity.RESULT_OK -> activity.goToTabBar()
                Activity.RESULT_CANCELED -> activity.finish()
            }
        }
    }
}
