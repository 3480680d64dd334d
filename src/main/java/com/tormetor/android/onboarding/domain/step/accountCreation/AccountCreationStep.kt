/*
 * Runs the account-creation step. fetchDescription and finalize await application-service calls. A
 * web-socket handler forwards AccountCreatedEvent to one registered listener. Subscribing stores
 * the listener and registers the handler, and unsubscribing clears both.
 */
package com.tormetor.android.onboarding.domain.step.accountCreation

import com.tormetor.android.network.socket.events.WebSocketEventHandler
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.OnboardingStep
import com.tormetor.android.onboarding.domain.step.accountCreation.events.AccountCreatedEvent
import s7.ApplicationService
import l7.WebSocketController

class AccountCreationStep(
    private val applicationService: ApplicationService,
    private val webSocketController: WebSocketController
) : OnboardingStep<AccountCreationDetails, NoConfig> {

    /**
     * Holds at most one listener, and each new subscription replaces the previous one.
     */
    private var accountCreationEventListener: AccountCreationCompletedListener? = null

    /**
     * Created once so the same instance can be removed later. It ignores the event payload and
     * does nothing when no listener is set.
     */
    private val accountCreationEventHandler = object : WebSocketEventHandler<AccountCreatedEvent>() {
        override fun handleEvent(it: AccountCreatedEvent) {
            accountCreationEventListener?.onAccountCreated()
        }
    }

    override suspend fun fetchDescription(): StepDescription<AccountCreationDetails, NoConfig> {
        return applicationService.accountCreation.await()
    }

    fun subscribeStatusUpdates(listener: AccountCreationCompletedListener) {
        accountCreationEventListener = listener
        webSocketController.addEventHandler(AccountCreatedEvent::class.java, accountCreationEventHandler)
    }

    fun unsubscribeFromStatusUpdates() {
        accountCreationEventListener = null
        webSocketController.removeEventHandler(accountCreationEventHandler)
    }

    /**
     * Ignores data and leaves data null, copying only the current step's progress flag and links.
     */
    override suspend fun finalize(data: AccountCreationDetails?): StepDescription<AccountCreationDetails, NoConfig> {
        val step = applicationService.currentStep.await()
        return StepDescription(NoConfig, inProgress = step.inProgress, links = step.links)
    }

    interface AccountCreationCompletedListener {
        fun onAccountCreated()
    }

}
