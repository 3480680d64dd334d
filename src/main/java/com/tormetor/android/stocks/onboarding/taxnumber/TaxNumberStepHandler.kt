/*
 * Joins the tax-number step to the shared onboarding lifecycle observer, typed with TaxNumberData
 * and TaxNumberConfig. It adds no members of its own, so all behaviour comes from
 * OnBoardingStepLifecycleObserver, which receives every constructor argument unchanged.
 */
package com.tormetor.android.stocks.onboarding.taxnumber

import android.app.Activity
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.onboarding.OnBoardingStepLifecycleObserver
import com.tormetor.android.stocks.onboarding.OnboardingLinkRouter
import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData

class TaxNumberStepHandler(
    context: Activity,
    step: TaxNumberStep,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    linkRouter: OnboardingLinkRouter,
): OnBoardingStepLifecycleObserver<TaxNumberData, TaxNumberConfig>(context, step, jobIdlingResource, errorAlertManager, linkRouter)
