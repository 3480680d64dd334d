/*
 * An onboarding step model that only fixes its link to FINANCIAL_DETAILS. All other behaviour
 * comes from OnboardingStepModel built with the given StepFactory.
 */
package app.onboarding

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepModel
import com.tormetor.android.stocks.onboarding.sdk.StepFactory

class FinancialDetailsStep(stepFactory: StepFactory) : OnboardingStepModel(stepFactory) {
    override val stepLink: OnboardingStepLink
        get() = OnboardingStepLink.FINANCIAL_DETAILS
}
