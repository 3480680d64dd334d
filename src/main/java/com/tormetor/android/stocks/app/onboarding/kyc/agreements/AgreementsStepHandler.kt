/*
 * Adapts the generic onboarding step lifecycle observer to the agreements step, which has
 * agreements details and no config, and passes every constructor argument straight to the base
 * class. The start, resume, pause and stop callbacks are overridden as no-ops, so whatever the
 * base class does on those four events does not run for this step.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.agreements

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.step.agreements.AgreementsDetails
import com.tormetor.android.stocks.app.onboarding.OnBoardingStepLifecycleObserver
import da.OnboardingStepScreenFactory
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import ya.AgreementsModel

class AgreementsStepHandler(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    model: AgreementsModel,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    onboardingStepScreenFactory: OnboardingStepScreenFactory
) : OnBoardingStepLifecycleObserver<AgreementsDetails, NoConfig>(
    context,
    lifecycleOwner,
    model,
    jobIdlingResource,
    errorAlertManager,
    onboardingStepScreenFactory
){
    /**
     * Lifecycle callbacks that are not overridden here keep the inherited behaviour.
     */
    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
}
