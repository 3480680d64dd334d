/*
 * Completes the financial details step with a fixed set of sample answers, then confirms the terms
 * in a second save. Each save resolves a handler for whichever step is currently first and casts
 * it to FinancialDetailsStepHandler. So both saves need the financial details step to be first
 * when they run, or the cast throws ClassCastException.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.Employment
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.LeverageTradingExperience
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.ProductExperience
import financialdetails.FinancialDetailsStepHandler

internal suspend fun OnboardingToolViewModel.financialDetailsStep() {
    // This uses stepHandler rather than stepHandlerFactory.create, which the other actions call.
    with(stepHandler(getFirstStepLink()) as FinancialDetailsStepHandler) {
        // Every answer is a hard-coded sample, and isPep is true. termsConfirmed stays false in
        // this save and is set only by the save below.
        saveDetails(FinancialDetails(
            netWorth = "1",
            annualIncome = "2",
            sourceOfWealth = "Loan",
            employment = Employment(
                status = "EMPLOYED",
                employer = "bux",
                isDirector = true,
                type = "fintech",
                occupation = "dev",
            ),
            otherIncome = null,
            leverageTradingExperience = LeverageTradingExperience(
                knowsLeveragedTrading = true,
                taxInOutsideUS = true,
                isPubliclyExposed = false,
                taxJurisdictions = listOf("university"),
                equityTradingExperience = ProductExperience(
                    tradingFrequency = "3",
                    annualTradingVolume = "1",
                    yearsOfTrading = "2",
                ),
                derivativeTradingExperience = ProductExperience(
                    tradingFrequency = "3",
                    annualTradingVolume = "1",
                    yearsOfTrading = "2",
                ),
                contractsForDiferencesTradingExperience = ProductExperience(
                    tradingFrequency = "3",
                    annualTradingVolume = "1",
                    yearsOfTrading = "2",
                ),
            ),
            termsConfirmed = false,
            investmentFrequency = "1",
            accountPurpose = "active",
            booleanDefinitionConfirmed = true,
            isPep = true,
            doesNotSeekProtection = true,
            doesNotSelfCertify = true,
            definitionConfirmed = "1",
        ))
    }

    // The first step link is looked up again instead of reusing the handler above, so this save
    // targets the step as it stands after the first one.
    with(stepHandler(getFirstStepLink()) as FinancialDetailsStepHandler) {
        // Only termsConfirmed is given, so every other field takes its default from the
        // FinancialDetails constructor.
        saveDetails(FinancialDetails(
            termsConfirmed = true,
        ))
    }
}
