package com.tormetor.android.stocks.common.account

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.stocks.common.domain.model.user.DelayedTinInfo
import com.tormetor.android.stocks.common.domain.model.user.UserAccount
import com.tormetor.android.stocks.common.network.socket.subscription.user.UserStatusSubscriptionHelper
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.user.core.UserSession

/**
 * Keeps the signed-in user's account status current while the app is in the foreground: the
 * status events of "users.me.status.v2" replace the account (and the TIN info) of the saved user,
 * so everything that watches the session's user state sees the change.
 */
class UserStatusDataController(
    private val idlingResource: JobIdlingResource,
    private val subscriptionHelper: UserStatusSubscriptionHelper,
    private val userSession: UserSession,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        subscriptionHelper.listener = ::onUserStatusChanged
        subscriptionHelper.isEnabled = true
    }

    override fun onStop(owner: LifecycleOwner) {
        subscriptionHelper.isEnabled = false
        subscriptionHelper.listener = null
    }

    private fun onUserStatusChanged(account: UserAccount, delayedTinInfo: DelayedTinInfo?) {
        val user = userSession.userResponse.value ?: return
        userSession.setUser(user.copy(account = account, delayedTinInfo = delayedTinInfo ?: user.delayedTinInfo))
    }
}
