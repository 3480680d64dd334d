/*
 * Wraps the payment and reminder services used by the deposit flow and observes a lifecycle owner.
 * Most methods pass a single service call through, but acceptWithdrawalWaiver also waits for a
 * user-status event. It sends the accept request, registers a listener on the subscription helper,
 * then enables that subscription and suspends until the event or a timeout. The lifecycle
 * callbacks do nothing except on pause, which disables the same subscription.
 */
package com.tormetor.android.stocks.app.transfer.deposit

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.domain.model.deposit.DepositMethodType
import com.tormetor.android.stocks.domain.model.money.BigMoney
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import com.tormetor.android.stocks.common.network.socket.subscription.user.UserStatusSubscriptionHelper
import wf.LeanplumManager
import yh.PaymentQueryService
import yh.ReminderService

class DepositDataController(
    private val paymentQueryService: PaymentQueryService,
    private val reminderService: ReminderService,
    private val userStatusSubscriptionHelper: UserStatusSubscriptionHelper,
    private val leanplumManager: LeanplumManager
): DefaultLifecycleObserver {

    /**
     * Methods whose type is UNKNOWN are removed, so callers only see recognised deposit types.
     */
    suspend fun fetchDepositMethods() = paymentQueryService.getDepositMethods()
        .filter { it.type != DepositMethodType.UNKNOWN }

    /**
     * Waits up to 15 seconds for the withdrawal waiver acceptance event; returns false if no result arrives in time.
     */
    suspend fun acceptWithdrawalWaiver() = coroutineScope {
        // Launched before the listener is set up; the outcome is decided by the event, not by this
        // call's return value.
        val acceptResult = async {
            paymentQueryService.acceptWithdrawalWaiver()
        }

        val result = withTimeoutOrNull(WITHDRAWAL_WAIVER_TIMEOUT_MILLIS) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                userStatusSubscriptionHelper.setOnWithdrawalWaiverAcceptedEvent { acceptedWaiver ->
                    if (continuation.isActive) continuation.resume(acceptedWaiver)
                }
                // The listener is registered before the subscription is enabled, so an event sent
                // straight away is not missed.
                userStatusSubscriptionHelper.setWithdrawalWaiverEnabled(true)
            }
        }
        // Awaited even after a timeout, so the method does not return until the request has
        // finished and any error it throws is raised here. Its value is discarded.
        acceptResult.await()
        result ?: false
    }

    suspend fun fetchBankTransferInfo() = paymentQueryService.getBankTransferInformation()

    @Throws(HttpError::class)
    suspend fun fetchDepositReminderConfiguration() = reminderService.getReminderConfiguration()

    suspend fun depositToTikkie(depositAmount: BigMoney) = paymentQueryService.submitTikkieDeposit(depositAmount)

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
        // Turns off the waiver subscription that acceptWithdrawalWaiver enables.
        userStatusSubscriptionHelper.setWithdrawalWaiverEnabled(false)
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    private companion object {
        const val WITHDRAWAL_WAIVER_TIMEOUT_MILLIS = 15_000L
    }
}
