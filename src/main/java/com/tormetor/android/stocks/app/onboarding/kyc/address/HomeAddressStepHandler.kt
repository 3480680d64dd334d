/*
 * Binds the address step's AddressDetails and AddressConfig types to the shared onboarding step
 * lifecycle observer, passing every constructor argument straight through. Its four lifecycle
 * overrides have empty bodies and no super calls, so resume, pause, start and stop trigger nothing
 * in this handler.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.address

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.onboarding.domain.step.address.AddressConfig
import com.tormetor.android.onboarding.domain.step.address.AddressDetails
import com.tormetor.android.stocks.app.onboarding.OnBoardingStepLifecycleObserver
import onboardingflow.OnboardingStepScreenFactory
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import homeaddress.AddressStepModel

class HomeAddressStepHandler(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    model: AddressStepModel,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    onboardingStepScreenFactory: OnboardingStepScreenFactory
) : OnBoardingStepLifecycleObserver<AddressDetails, AddressConfig>(
    context,
    lifecycleOwner,
    model,
    jobIdlingResource,
    errorAlertManager,
    onboardingStepScreenFactory
) {

    /**
     * Because super is not called, the parent's handling of these four events is replaced by
     * nothing.
     */
    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}
}
