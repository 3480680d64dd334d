/*
 * Supplies the step handler for the proof-of-address screen by reusing
 * OnBoardingStepLifecycleObserver with the proof-of-address model, no step data and no config. All
 * dependencies are passed unchanged to the base class. The start, resume, pause and stop callbacks
 * are replaced with no-ops that do not call super, so base-class work in those four callbacks
 * never runs for this step.
 */
package com.tormetor.android.stocks.app.onboarding.proofofaddress

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.NoData
import com.tormetor.android.stocks.app.onboarding.OnBoardingStepLifecycleObserver
import da.OnboardingStepScreenFactory
import javax.inject.Inject
import sb.ProofOfAddressModel
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager

/**
 * The NoData and NoConfig type arguments mean this step carries neither a payload nor a
 * configuration.
 */
class ProofOfAddressStepHandler @Inject constructor(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    model: ProofOfAddressModel,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    onboardingStepScreenFactory: OnboardingStepScreenFactory,
) : OnBoardingStepLifecycleObserver<NoData, NoConfig>(
    context,
    lifecycleOwner,
    model,
    jobIdlingResource,
    errorAlertManager,
    onboardingStepScreenFactory,
) {

    /**
     * Without these overrides, the base class's start-to-stop lifecycle work would run alongside
     * the activity's own resume check.
     */
    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit
}
