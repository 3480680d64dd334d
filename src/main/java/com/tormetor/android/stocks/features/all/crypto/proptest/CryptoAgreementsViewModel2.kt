/*
 * Holds a user session, a lifecycle owner, a user-status subscription helper, a notification
 * handler and two jobs, and defines no behaviour.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.stocks.common.network.socket.subscription.user.UserStatusSubscriptionHelper
import com.tormetor.android.stocks.features.all.notifications.NotificationHandler
import kotlinx.coroutines.Job
import com.tormetor.android.stocks.user.core.UserSession

class CryptoAgreementsViewModel2(
    val state: UserSession,
    val lifecycleOwner: LifecycleOwner,
    val subscriptionClient: UserStatusSubscriptionHelper,
    val notificationHandler: NotificationHandler
) {
    /**
     * Both jobs are lateinit: reading either before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscriptionJob: Job
    lateinit var refreshJob: Job
}
