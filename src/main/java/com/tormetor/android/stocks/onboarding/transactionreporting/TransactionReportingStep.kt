/*
 * Ties the transaction-reporting onboarding step to its OnboardingStepLink; the rest of its
 * behaviour comes from OnboardingStepModel, built from the injected StepFactory.
 */
package com.tormetor.android.stocks.onboarding.transactionreporting

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepModel
import com.tormetor.android.stocks.onboarding.sdk.StepFactory
import javax.inject.Inject

class TransactionReportingStep
@Inject constructor(stepFactory: StepFactory) : OnboardingStepModel(stepFactory) {
    override val stepLink: OnboardingStepLink = OnboardingStepLink.TRANSACTION_REPORTING
}
