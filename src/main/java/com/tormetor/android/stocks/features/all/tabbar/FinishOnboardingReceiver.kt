package com.tormetor.android.stocks.features.all.tabbar

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tormetor.android.stocks.common.app.hideFocusedSoftKeyboard
import com.tormetor.android.stocks.user.contract.UserState
import com.tormetor.android.stocks.user.core.UserSession

class FinishOnboardingReceiver(
    private val activity: Activity,
    private val userSession: UserSession?,
) : BroadcastReceiver() {

    /**
     * Acts only on "finish_onboarding" while the user state is WAITING. The && skips the state
     * check for any other action.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "finish_onboarding" &&
            userSession?.computeUserState() == UserState.WAITING
        ) {
            hideFocusedSoftKeyboard(activity)
        }
    }
}
