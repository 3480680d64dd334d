/*
 * Turns order socket connection changes into proof-of-id verdicts for whoever currently holds
 * eventHandler. A connect reports OnAccepted and a disconnect reports OnRejected. The callbacks
 * are attached once, at construction, and read eventHandler only when they fire, so a verdict that
 * arrives while it is null is dropped.
 */
package com.tormetor.android.stocks.onboarding.proofofid

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.common.network.socket.subscription.ObservablePropertyBinder
import com.tormetor.android.stocks.onboarding.OnboardingStepModel
import com.tormetor.android.stocks.onboarding.sdk.StepFactory
import socket.subscriptions.OrderSocketSubscription

class ProofOfIdModel internal constructor(
    stepFactory: StepFactory,
    internal val orderSocketSubscription: OrderSocketSubscription
) : OnboardingStepModel(stepFactory) {

    override val stepLink = OnboardingStepLink.PROOF_OF_ID
    var eventHandler: ((ProofOfIdEvent) -> Unit)? by ObservablePropertyBinder<((ProofOfIdEvent) -> Unit)?>(9, null, this)

    init {
        orderSocketSubscription.apply {
            // Assigning here replaces any onConnected or onDisconnected callback already set on
            // this subscription.
            onConnected = {
                eventHandler?.invoke(ProofOfIdEvent.OnAccepted)
            }

            onDisconnected = {
                eventHandler?.invoke(ProofOfIdEvent.OnRejected)
            }
        }
    }
}
