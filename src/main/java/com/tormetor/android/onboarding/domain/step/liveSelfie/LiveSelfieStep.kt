/*
 * Runs the live selfie onboarding step: fetchDescription loads its details from
 * ApplicationService, and finalize asks the service to start the check. The verdict arrives later
 * over the websocket. subscribeStatusUpdates stores one listener and attaches two handlers to
 * WebSocketController. unsubscribeFromStatusUpdates clears the listener and detaches those same
 * handler instances.
 */
package com.tormetor.android.onboarding.domain.step.liveSelfie

import com.tormetor.android.network.socket.events.WebSocketEventHandler
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.IxsafenInfo
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.OnboardingStep
import com.tormetor.android.onboarding.domain.step.liveSelfie.events.LiveSelfieAcceptedEvent
import com.tormetor.android.onboarding.domain.step.liveSelfie.events.LiveSelfieRejectedEvent
import l7.WebSocketController
import s7.ApplicationService

class LiveSelfieStep(
    private val applicationService: ApplicationService,
    private val webSocketController: WebSocketController
) : OnboardingStep<IxsafenInfo, NoConfig> {

    /**
     * Only one listener is held, so a later subscribe replaces the earlier one; while null,
     * incoming events are silently dropped.
     */
    private var statusListener: LiveSelfieStatusListener? = null

    /**
     * Kept as a field so the same instance can be removed later, since removeEventHandler takes
     * only the handler.
     */
    private val acceptEventHandler = object : WebSocketEventHandler<LiveSelfieAcceptedEvent> {
        override fun handleEvent(event: LiveSelfieAcceptedEvent) {
            statusListener?.onAccepted()
        }
    }

    private val rejectEventHandler = object : WebSocketEventHandler<LiveSelfieRejectedEvent> {
        override fun handleEvent(event: LiveSelfieRejectedEvent) {
            statusListener?.onRejected()
        }
    }

    override suspend fun fetchDescription(): StepDescription<IxsafenInfo, NoConfig> = applicationService.getLiveSelfieDetails().await()

    fun subscribeStatusUpdates(listener: LiveSelfieStatusListener) {
        statusListener = listener
        webSocketController.addEventHandler(LiveSelfieAcceptedEvent::class.java, acceptEventHandler)
        webSocketController.addEventHandler(LiveSelfieRejectedEvent::class.java, rejectEventHandler)
    }

    fun unsubscribeFromStatusUpdates() {
        statusListener = null
        webSocketController.removeEventHandler(acceptEventHandler)
        webSocketController.removeEventHandler(rejectEventHandler)
    }

    /**
     * details is ignored; once the service call completes, the step returns a description holding
     * only NoConfig.
     */
    override suspend fun finalize(details: IxsafenInfo?): StepDescription<IxsafenInfo, NoConfig> {
        applicationService.startLiveSelfieCheck().await()
        return StepDescription(NoConfig)
    }
}
