/*
 * Drives the deposit onboarding step through the application service and forwards account name
 * matching results from the web socket to one listener. Description fetch and finalization each
 * suspend on service calls; finalization skips the deposit, then reads the current step and
 * returns only its links with no config. Subscribing stores the listener and registers the
 * handler; unsubscribing clears both.
 */
package com.tormetor.android.onboarding.domain.step.deposit

import android.net.Uri
import com.tormetor.android.network.socket.events.WebSocketEventHandler
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.OnboardingStep
import com.tormetor.android.onboarding.domain.step.deposit.events.AccountNameMatchingEvent
import applications.ApplicationService
import websocket.WebSocketController

class DepositStep(
    private val applicationService: ApplicationService,
    private val webSocketController: WebSocketController
) : OnboardingStep<DepositDetails, DepositConfig> {

    /**
     * Events that arrive while this is null are dropped by the safe call.
     */
    private var accountNameMatchingStatusListener: AccountNameMatchingStatusListener? = null

    /**
     * A single instance, so removeEventHandler detaches the same object that subscribing added.
     */
    private val eventHandler = object : WebSocketEventHandler<AccountNameMatchingEvent> {
        override fun handleEvent(event: AccountNameMatchingEvent) {
            accountNameMatchingStatusListener?.onAccountNameMatchingCompleted(event.status)
        }
    }

    override suspend fun fetchDescription(): StepDescription<DepositDetails, DepositConfig> {
        return applicationService.getDepositDetails().await()
    }

    override suspend fun finalize(details: DepositDetails): StepDescription<DepositDetails, NoConfig> {
        applicationService.skipDeposit().await()
        val possibleNewStep = applicationService.getCurrentStep().await()
        return StepDescription(
            NoConfig,
            links = possibleNewStep.links
        )
    }

    /**
     * appendQueryParameter encodes each value, so amounts or tokens with reserved characters stay
     * intact.
     */
    fun getDepositFormUrl(amount: String, paymentMethod: String, accessToken: String): Uri {
        val builder = Uri.parse("https://bos.prod.example/applicants/api/5/applications/current/payment")
            .buildUpon()
        builder.appendQueryParameter("amount", amount)
        builder.appendQueryParameter("paymentMethod", paymentMethod)
        builder.appendQueryParameter("accessToken", accessToken)
        return builder.build()
    }

    /**
     * Calling again replaces the stored listener and calls addEventHandler again.
     */
    fun subscribeForAccountNameMatchingUpdates(listener: AccountNameMatchingStatusListener) {
        accountNameMatchingStatusListener = listener
        webSocketController.addEventHandler(AccountNameMatchingEvent::class.java, eventHandler)
    }

    fun unsubscribeFromAccountNameMatchingUpdates() {
        accountNameMatchingStatusListener = null
        webSocketController.removeEventHandler(eventHandler)
    }
}
