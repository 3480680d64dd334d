/*
 * Handles the tax number onboarding step by passing its constructor dependencies to
 * OnBoardingStepLifecycleObserver, typed with TaxNumberData and TaxNumberConfig.
 */
package com.tormetor.android.stocks.app.onboarding.taxnumber

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.onboarding.domain.step.taxNumber.TaxNumberConfig
import com.tormetor.android.onboarding.domain.step.taxNumber.TaxNumberData
import com.tormetor.android.stocks.app.onboarding.OnBoardingStepLifecycleObserver
import screens.OnboardingStepScreenFactory
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import steps.StepModel

class TaxNumberStepHandler(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    model: StepModel,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    onboardingStepScreenFactory: OnboardingStepScreenFactory
) : OnBoardingStepLifecycleObserver<TaxNumberData, TaxNumberConfig>(
    context,
    lifecycleOwner,
    model,
    jobIdlingResource,
    errorAlertManager,
    onboardingStepScreenFactory
) {

    /**
     * Resume, start, pause and stop are overridden as no-ops without calling super, so the base
     * class's handling of these four events doesn't run for this step; other callbacks keep the
     * base behaviour.
     */
    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit
}
