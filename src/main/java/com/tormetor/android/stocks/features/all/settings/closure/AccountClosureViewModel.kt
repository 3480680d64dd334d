/*
 * Gives the closure screens a chat helper, exposed as the FreshChatHelper interface, and a
 * feedback link resolved from Leanplum config when the model is created.
 */
package com.tormetor.android.stocks.features.all.settings.closure

import androidx.lifecycle.ViewModel
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl
import app.onboarding3.ConfigKeys

internal class AccountClosureViewModel(
    freshchat: FreshChatHelperImpl,
    leanplumManager: LeanplumManagerImpl,
) : ViewModel() {

    val freshchatClient: FreshChatHelper = freshchat

    /**
     * The cast throws if the resolved value is not a String.
     */
    val source = leanplumManager.resolveValue(ConfigKeys.accountClosureFeedbackLink) as String
}
