/*
 * Runs the transaction-reporting onboarding step inside an activity's lifecycle, typed to
 * TransactionReportingData and TransactionReportingConfig. It adds no logic of its own. The
 * injected activity, the TransactionReportingStep model, the idling resource, the error alert
 * manager and the link router are all forwarded by name to OnBoardingStepLifecycleObserver, which
 * does the work.
 */
package com.tormetor.android.stocks.onboarding.transactionreporting

import android.app.Activity
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.onboarding.OnBoardingStepLifecycleObserver
import com.tormetor.android.stocks.onboarding.OnboardingLinkRouter
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData
import javax.inject.Inject

class TransactionReportingStepHandler
@Inject constructor(
    context: Activity,
    step: TransactionReportingStep,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    onboardingLinkRouter: OnboardingLinkRouter
) : OnBoardingStepLifecycleObserver<
    TransactionReportingData,
    TransactionReportingConfig
    >(
    context = context,
    onboardingStepModel = step,
    jobIdlingResource = jobIdlingResource,
    errorAlertManager = errorAlertManager,
    onboardingLinkRouter = onboardingLinkRouter
)
