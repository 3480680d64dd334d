/*
 * Connects the transaction reporting onboarding step to the shared
 * OnBoardingStepLifecycleObserver, passing each constructor argument unchanged to that base class.
 * The class adds no state or methods of its own. It only replaces four lifecycle callbacks with
 * empty bodies, so its behaviour is whatever the base observer does outside those callbacks.
 */
package com.tormetor.android.stocks.app.onboarding.transactionreporting

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.onboarding.domain.step.transactionReporting.TransactionReportingConfig
import com.tormetor.android.onboarding.domain.step.transactionReporting.TransactionReportingData
import com.tormetor.android.stocks.app.onboarding.OnBoardingStepLifecycleObserver
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import onboardingmodel.BaseStepModel
import onboardingscreen.OnboardingStepScreenFactory

internal class TransactionReportingStepHandler(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    model: BaseStepModel<TransactionReportingConfig, TransactionReportingData>,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    onboardingStepScreenFactory: OnboardingStepScreenFactory
) : OnBoardingStepLifecycleObserver<TransactionReportingData, TransactionReportingConfig>(
    context,
    lifecycleOwner,
    model,
    jobIdlingResource,
    errorAlertManager,
    onboardingStepScreenFactory
) {
    /**
     * These four overrides are empty and do not call super, so no base class logic runs for start,
     * resume, pause or stop on this step. Callbacks that are not overridden here keep the base
     * class behaviour.
     */
    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }
}
