/*
 * Loads and saves the financial-details onboarding step through OnboardingApi, passing each call's
 * Continuation straight on. finalize treats the step's data as FinancialDetails and sends it for
 * submission once it is marked finalized, otherwise as an update.
 */
package app.onboarding6;

import app.onboarding.api.OnboardingApi;
import steps.StepHandler;

import com.tormetor.android.stocks.onboarding.sdk.domain.StepData;
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetails;

import kotlin.coroutines.Continuation;

public final class FinancialDetailsStepHandler2 implements StepHandler {
    public final OnboardingApi repository;

    public FinancialDetailsStepHandler2(OnboardingApi onboardingApi) {
        this.repository = onboardingApi;
    }

    @Override
    public final Object fetchDescription(Continuation continuation) {
        return this.repository.getFinancialDetails(continuation);
    }

    @Override
    public final Object finalize(StepData stepData, Continuation continuation) {
        // The cast throws ClassCastException if the step hands in data of another StepData type.
        return saveFinancialDetails((FinancialDetails) stepData, continuation);
    }

    public final Object saveFinancialDetails(FinancialDetails financialDetails, Continuation continuation) {
        // Null is rejected before the finalized flag is read, so no API call is made.
        if (financialDetails == null) {
            throw new IllegalStateException("Financial details can't be null");
        }
        boolean finalized = financialDetails.getFinalized();
        OnboardingApi onboardingApi = this.repository;
        if (finalized) {
            return onboardingApi.submitFinancialDetails(financialDetails, continuation);
        }
        return onboardingApi.updateFinancialDetails(financialDetails, continuation);
    }
}
