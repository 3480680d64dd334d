/*
 * Runs the proof-of-ID step: fetching returns the service's ID details unchanged, finalizing
 * starts the documents check, and the outcome arrives later over the web socket. Call
 * subscribeStatusUpdates before the result can come in and unsubscribeFromStatusUpdates when done.
 * In between, the two stored handlers pass accepted and rejected events to the single listener
 * held in statusListener.
 */
package com.tormetor.android.onboarding.domain.step.proofOfId

import com.tormetor.android.network.socket.events.WebSocketEventHandler
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.IxsafenInfo
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.OnboardingStep
import com.tormetor.android.onboarding.domain.step.proofOfId.events.ProofOfIdAcceptedEvent
import com.tormetor.android.onboarding.domain.step.proofOfId.events.ProofOfIdRejectedEvent
import service.ApplicationService
import websocket.WebSocketController

class ProofOfIdStep(
    private val applicationService: ApplicationService,
    private val webSocketController: WebSocketController
) : OnboardingStep<IxsafenInfo, NoConfig> {

    /**
     * Holds one listener at a time; a later subscribe replaces it.
     */
    private var statusListener: ProofOfIdStatusListener? = null

    /**
     * Kept in fields so the same instances given to addEventHandler can be removed later.
     */
    private val acceptEventHandler = WebSocketEventHandler<ProofOfIdAcceptedEvent> {
        statusListener?.onAccepted()
    }
    private val rejectEventHandler = WebSocketEventHandler<ProofOfIdRejectedEvent> {
        statusListener?.onRejected()
    }

    override suspend fun fetchDescription(): StepDescription<IxsafenInfo, NoConfig> {
        return applicationService.getProofOfIdDetails().await()
    }

    override suspend fun finalize(data: IxsafenInfo?): StepDescription<IxsafenInfo, NoConfig> {
        applicationService.startDocumentsCheck().await()
        return StepDescription(NoConfig)
    }

    fun subscribeStatusUpdates(listener: ProofOfIdStatusListener) {
        this.statusListener = listener
        webSocketController.addEventHandler(ProofOfIdAcceptedEvent::class.java, acceptEventHandler)
        webSocketController.addEventHandler(ProofOfIdRejectedEvent::class.java, rejectEventHandler)
    }

    fun unsubscribeFromStatusUpdates() {
        // Cleared first, so an event that arrives before removal reaches no listener through the
        // null-safe call.
        statusListener = null
        webSocketController.removeEventHandler(acceptEventHandler)
        webSocketController.removeEventHandler(rejectEventHandler)
    }
}
