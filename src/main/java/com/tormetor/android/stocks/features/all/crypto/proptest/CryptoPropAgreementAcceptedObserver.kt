package com.tormetor.android.stocks.features.all.crypto.proptest

import com.tormetor.android.stocks.common.network.socket.subscription.user.UserStatusSubscriptionHelper
import com.tormetor.android.stocks.user.core.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Follows the user's status topic after the crypto agreements are sent: the backend's
 * "agreement accepted" event marks the session's user as having accepted them, which the waiting
 * screens watch.
 */
class CryptoPropAgreementAcceptedObserver(
    val state: UserSession,
    val subscriptionClient: UserStatusSubscriptionHelper,
    private val scope: CoroutineScope = MainScope(),
) {
    private var job: Job? = null

    /** Starts listening, unless already listening; it stops after the first acceptance. */
    fun enableWebSocketUpdates() {
        if (job?.isActive == true) return
        job = scope.launch { handleUserUpdates(this@CryptoPropAgreementAcceptedObserver) }
    }

    /** Stops listening. */
    fun disable() {
        job?.cancel()
        job = null
    }
}

/** Each user-response emission; an accepted crypto agreement ends the listening. */
internal class AgreementFlowCollector(
    private val propTestAgreementObserver: CryptoPropAgreementAcceptedObserver,
) : kotlinx.coroutines.flow.FlowCollector<com.tormetor.android.stocks.common.domain.model.user.UpdateUserResponse?> {
    override suspend fun emit(value: com.tormetor.android.stocks.common.domain.model.user.UpdateUserResponse?) {
        if (value?.cryptoAgreementAccepted == true) propTestAgreementObserver.disable()
    }
}
