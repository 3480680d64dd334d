/*
 * Loads the description of one onboarding step and handles back navigation between steps. It
 * registers itself on the given lifecycle owner as it is built, and fetches the step on create
 * unless a description is already held. Listeners follow the fetch through
 * onStepDescriptionEventHandler. The previous link in the stored description decides whether back
 * moves to the earlier step or ends onboarding.
 */
package com.tormetor.android.stocks.app.onboarding

import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.onboarding.domain.OnboardingStepLink
import com.tormetor.android.onboarding.domain.StepConfig
import com.tormetor.android.onboarding.domain.StepData
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksLifecycleObserver
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.onboarding.OnboardingNavigator
import onboardingflow.OnboardingStepScreenFactory
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import onboardingflow.StepFinalizer

open class OnBoardingStepLifecycleObserver<D : StepData, C : StepConfig>(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    val model: StepFinalizer<*, D, C>,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    val onboardingStepScreenFactory: OnboardingStepScreenFactory
) : StocksLifecycleObserver(context, jobIdlingResource, errorAlertManager) {

    /**
     * Stays null until a fetch succeeds, and a failed fetch leaves the earlier value in place.
     */
    var stepDescription: StepDescription<D, C>? = null
    var onStepDescriptionEventHandler: ((StepDescriptionEvent<D, C>) -> Unit)? = null

    init {
        // If the owner is already past creation, adding the observer replays onCreate at once, so
        // a fetch can start before the event handler is assigned.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        if (stepDescription == null) {
            fetchStep()
        }
    }

    /**
     * Resume, pause, start and stop do nothing here; creation is the only lifecycle event that
     * starts work.
     */
    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    /**
     * Navigate into onboarding flow into a specific step (which is identified with [OnboardingStepLink])
     */
    private fun navigateToStep(link: OnboardingStepLink) {
        val navigator = OnboardingNavigator(context)
        // A null screen from the factory means no navigation takes place.
        onboardingStepScreenFactory.createOnboardingScreen(link)?.also {
            navigator.navigate(it)
        }
    }

    /**
     * On success listeners get Loading(true), then Success, then Loading(false); on an HttpError
     * they get Loading(false) and then Error. No other exception type is caught here.
     */
    fun fetchStep() {
        manageCoroutine {
            var items: StepDescription<D, C>

            try {
                onStepDescriptionEventHandler?.invoke(StepDescriptionEvent.Loading(true))
                items = model.fetchStepData()
                stepDescription = items
                onStepDescriptionEventHandler?.invoke(StepDescriptionEvent.Success(items))
                onStepDescriptionEventHandler?.invoke(StepDescriptionEvent.Loading(false))
            } catch (e: HttpError) {
                onStepDescriptionEventHandler?.invoke(StepDescriptionEvent.Loading(false))
                onStepDescriptionEventHandler?.invoke(StepDescriptionEvent.Error(e))
            }
        }
    }

    /**
     * With no previous link it sends a "finish_onboarding" broadcast limited to this app's
     * package, and otherwise it goes to the earlier step with a left-to-right transition.
     */
    fun handleBackButton() {
        val link = stepDescription?.links?.previous
        if (link == null) {
            // case when we should close the onboarding
            Intent().apply {
                `package` = context.packageName
                action = "finish_onboarding"
            }.also { notifyIntent ->
                context.sendBroadcast(notifyIntent)
            }
        } else {
            // case when there is a step before the current one
            navigateToStep(link.href)
            // The transition override needs an Activity, so with any other context the default
            // animation is used.
            if (context is Activity) {
                (context as Activity).overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
            }
        }
    }

    /**
     * Uses the same test as handleBackButton, so true means back goes to an earlier step rather
     * than ending onboarding.
     */
    fun hasPreviousLink(): Boolean {
        return stepDescription?.links?.previous != null
    }
}
