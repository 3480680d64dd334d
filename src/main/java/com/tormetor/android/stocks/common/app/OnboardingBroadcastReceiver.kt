package com.tormetor.android.stocks.common.app

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import resource.refcount.ResourceCounter

/**
 * Finishes its onboarding [activity] when the onboarding ends. [countingIdlingResource] stays busy
 * until the activity is destroyed ([OnboardingReceiverLifecycleObserver]).
 */
class OnboardingBroadcastReceiver(
    private val activity: Activity,
    val countingIdlingResource: ResourceCounter,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == FINISH_ONBOARDING_ACTION) {
            activity.finish()
        }
    }

    companion object {
        const val FINISH_ONBOARDING_ACTION = "finish_onboarding"
    }
}
