/*
 * Plugs the deposit step into the onboarding step lifecycle observer, typed with DepositDetails
 * and DepositConfig, and passes all its dependencies straight to that base class. Its start, stop,
 * resume and pause callbacks have empty bodies, so these lifecycle events from the owner trigger
 * no deposit-specific work here.
 */
package com.tormetor.android.stocks.app.onboarding.deposit.di

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.onboarding.domain.step.deposit.DepositConfig
import com.tormetor.android.onboarding.domain.step.deposit.DepositDetails
import com.tormetor.android.stocks.app.onboarding.OnBoardingStepLifecycleObserver
import screen.OnboardingStepScreenFactory
import com.tormetor.android.stocks.onboarding.OnboardingStepModel
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager

class DepositStepHandler(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    model: OnboardingStepModel,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    onboardingStepScreenFactory: OnboardingStepScreenFactory
) : OnBoardingStepLifecycleObserver<DepositDetails, DepositConfig>(
    context,
    lifecycleOwner,
    model,
    jobIdlingResource,
    errorAlertManager,
    onboardingStepScreenFactory
) {

    /**
     * None of these overrides calls super, so the base class's own handling of these four events
     * does not run for this step.
     */
    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }
}
