/*
 * Activates US market data for the signed-in user and reports the outcome through one pending
 * callback. activateUsMarketData either answers at once or enables agreement status handling,
 * sends a request and suspends until a status event or a 10 second timeout. The helper's enabled
 * flag gates each delivery. onPause clears it, so a result that arrives while paused is dropped
 * and the callback stays stored, and onResume reruns activation for that stored callback with
 * sendUpdateRequest set to true.
 */
package com.tormetor.android.stocks.app.search.usstocks

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import portfolio.PortfolioPresentationService
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.common.network.socket.subscription.user.UserStatusSubscriptionHelper
import kotlin.coroutines.resume

class AgreementUsDataController(
    private val portfolioPresentationService: PortfolioPresentationService,
    private val userStatusSubscriptionHelper: UserStatusSubscriptionHelper,
    val userSession: UserSession
) : DefaultLifecycleObserver {

    /**
     * A non-null value means an activation still waits for its answer, and onResume will retry it.
     */
    private var resultCallback: ((Boolean?) -> Unit)? = null

    fun setResult(block: ((Boolean?) -> Unit)?) {
        resultCallback = block
    }

    fun getResult(): ((Boolean?) -> Unit)? {
        return resultCallback
    }

    suspend fun activateUsMarketData(sendUpdateRequest: Boolean = false, callback: (Boolean?) -> Unit) {
        setResult(callback)
        val user = userSession.user
        // With no user there is nothing to activate, so null is delivered directly without the
        // enabled check.
        if (user == null) {
            setResult(null)
            callback.invoke(null)
            return
        } else if (user.usMarketDataSubscriptionActivated) {
            dispatchResultIfNeeded(true)
            return
        }
        // Set before sending the request so the checks below accept the result this call waits
        // for.
        userStatusSubscriptionHelper.setUsAgreementStatusEnabled(true)
        if (sendUpdateRequest) {
            userSession.updateUser()
        } else {
            portfolioPresentationService.activateUsMarketData()
        }
        val status = waitForAgreementsResult()
        dispatchResultIfNeeded(status)
        if(userStatusSubscriptionHelper.isUsAgreementStatusEnabled() && resultCallback === callback) {
            callback.invoke(status)
            setResult(null)
        }
    }

    private fun dispatchResultIfNeeded(status: Boolean?) {
        if (userStatusSubscriptionHelper.isUsAgreementStatusEnabled()) {
            resultCallback?.invoke(status)
            resultCallback = null
        }
    }

    /**
     * Returns null if handling was disabled meanwhile. Otherwise it stores the event value in the
     * user, or refreshes the user on timeout, then reads the user's flag. For example, an event of
     * false stores false and returns false.
     */
    private suspend fun waitForAgreementsResult(): Boolean? {
        // Waits up to 10 seconds for the agreement status change event
        return withTimeoutOrNull(10000L) {
            suspendCancellableCoroutine<Boolean?> { continuation ->
                userStatusSubscriptionHelper.setOnUserUsAgreementStatusChangedEvent {
                    // The guard skips resuming again if another event fires after the first or
                    // after cancellation.
                    if (continuation.isActive) continuation.resume(it)
                }
            }
        }.let { result ->
            if (!userStatusSubscriptionHelper.isUsAgreementStatusEnabled()) {
                return@let null
            } else if (result == null) {
                userSession.updateUser()
            } else {
                userSession.user?.let {
                    userSession.updateUser(it.copy(usMarketDataSubscriptionActivated = result))
                }
            }
            return@let userSession.user?.usMarketDataSubscriptionActivated ?: false
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Results that arrive from now on are ignored until activation is retried.
        userStatusSubscriptionHelper.setUsAgreementStatusEnabled(false)
    }

    override fun onResume(owner: LifecycleOwner) {
        resultCallback?.let {
            // Uses the owner's scope, so the retry is cancelled with that lifecycle.
            owner.lifecycleScope.launch {
                activateUsMarketData(true, it)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {

    }
}
