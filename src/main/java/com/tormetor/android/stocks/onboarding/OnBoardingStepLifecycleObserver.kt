package com.tormetor.android.stocks.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.StocksLifecycleObserver
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import kotlinx.coroutines.launch

/**
 * Fetches the [StepDescription] of an onboarding step and reports the progress of the fetch
 * through [onStateChanged].
 */
open class OnBoardingStepLifecycleObserver<D : StepData, C : StepConfig>(
    context: Context,
    private val onboardingStepModel: OnboardingStepModel,
    private val jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    private val onboardingLinkRouter: OnboardingLinkRouter
) :
    StocksLifecycleObserver(context, jobIdlingResource, errorAlertManager) {

    /**
     * The last fetched [StepDescription], or null while it is not known yet.
     */
    var stepDescription: StepDescription<*, *>? = null

    /**
     * Receives the loading, result and error events of [fetchStep].
     */
    var onStateChanged: ((Any) -> Unit)? = null

    /**
     * The context is expected to be a [LifecycleOwner]; its [lifecycleScope] runs [fetchStep].
     */
    private val lifecycleOwner = context as LifecycleOwner

    init {
        // Registering here delivers onCreate, even when the owner is already past CREATED, so the
        // first fetch needs no explicit call.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Loads the step of the model, stores it in [stepDescription] and reports loading, result
     * or error through [onStateChanged].
     */
    fun fetchStep() {
        // Runs in the owner's lifecycleScope, so the fetch is cancelled when the owner is
        // destroyed.
        lifecycleOwner.lifecycleScope.launch {
            try {
                onStateChanged?.invoke(StepContentEvent(true))

                // Only HttpError is handled below; any other failure leaves the loading event
                // open.
                val description = onboardingStepModel.step.fetchDescription()
                stepDescription = description
                onStateChanged?.invoke(StepResult(description))
                // Listeners receive the result before loading ends, so the content is set when the
                // spinner hides.
                onStateChanged?.invoke(StepContentEvent(false))
            } catch (httpError: HttpError) {
                // On failure loading ends first, then the error is reported.
                onStateChanged?.invoke(StepContentEvent(false))
                onStateChanged?.invoke(ErrorResult(httpError))
            }
        }.also { job ->
            jobIdlingResource.track(job)
        }
    }

    /**
     * Opens the previous step if there is one, otherwise broadcasts that the onboarding should finish.
     */
    fun handleBackButton() {
        fun finishOnboarding() {
            Intent()
                .apply {
                    // The package limits the broadcast to receivers in this app.
                    this.`package` = context.packageName
                    action = "finish_onboarding"
                }
                .let(context::sendBroadcast)
        }

        // apply returns the link, so run only fires when there is no previous link; an unresolved
        // href starts nothing and still plays the transition.
        stepDescription?.links?.previous?.apply {
            onboardingLinkRouter.resolveIntent(href)?.let { context.startActivity(it.intent) }
            (context as? Activity)?.overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
        } ?: run {
            finishOnboarding()
        }
    }

    fun hasPreviousStep(): Boolean = stepDescription?.links?.previous != null

    /**
     * Fetches the step when it is not known yet.
     */
    final override fun onCreate(owner: LifecycleOwner) {
        // Skips the request when a step is already held.
        if (stepDescription == null) {
            fetchStep()
        }
    }
}
