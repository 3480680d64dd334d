/*
 * Onboarding step for signed agreements. It loads its description from OnboardingApi and submits
 * the completed details back to it, both as suspending calls driven by the given Continuation.
 */
package onboarding;

import com.tormetor.android.stocks.onboarding.sdk.domain.StepData;
import com.tormetor.android.stocks.onboarding.sdk.domain.step.signedAgreements.SignedAgreementsDetails;

import kotlin.coroutines.Continuation;

import app.onboarding.api.OnboardingApi;

import steps.StepHandler;

public final class SignedAgreementsStepHandler2 implements StepHandler {
    public final OnboardingApi agreements;

    public SignedAgreementsStepHandler2(OnboardingApi agreements) {
        this.agreements = agreements;
    }

    @Override
    public Object fetchDescription(Continuation continuation) {
        return this.agreements.getSignedAgreements(continuation);
    }

    @Override
    public Object finalize(StepData stepData, Continuation $completion) {
        // stepData must be a SignedAgreementsDetails or the cast throws ClassCastException; null
        // passes the cast and is rejected below with IllegalStateException.
        SignedAgreementsDetails signedAgreementsDetails = (SignedAgreementsDetails) stepData;
        if (signedAgreementsDetails != null) {
            return this.agreements.submitSignedAgreements(signedAgreementsDetails, $completion);
        }
        throw new IllegalStateException("SignedAgreementsDetails can't be null".toString());
    }
}
