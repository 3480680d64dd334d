/*
 * Routes one step's calls to OnboardingApi, with kind choosing among three groups of API methods
 * fixed at construction. fetchDescription calls the get method for that kind, and finalize calls
 * the matching submit or update method. Both pass the caller's Continuation straight through. Each
 * returns whatever the chosen API call returns, including a suspension marker.
 */
package app.onboarding5;

import app.onboarding.api.OnboardingApi;
import steps.StepHandler;
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData;
import com.tormetor.android.stocks.onboarding.sdk.domain.step.applicant.ApplicantDetails;
import com.tormetor.android.stocks.onboarding.sdk.domain.step.birthLocation.BirthLocationDetails;
import com.tormetor.android.stocks.onboarding.sdk.domain.step.nin.NinDetails;
import kotlin.coroutines.Continuation;

public final class StepDataSource implements StepHandler {
    // Selects the step: 0 applicant, 1 birth location, anything else NIN.
    public final int kind;
    public final OnboardingApi source;

    public StepDataSource(OnboardingApi onboardingApi, int kind) {
        this.kind = kind;
        source = onboardingApi;
    }

    @Override
    public final Object fetchDescription(Continuation continuation) {
        int kind = this.kind;
        OnboardingApi source = this.source;
        switch (kind) {
            case 0:
                return source.getApplicantDetails(continuation);
            case 1:
                return source.getBirthLocation(continuation);
            default:
                return source.getNinDetails(continuation);
        }
    }

    @Override
    public final Object finalize(StepData stepData, Continuation continuation) {
        int kind = this.kind;
        OnboardingApi source = this.source;
        switch (kind) {
            case 0:
                {
                    // A stepData of another type fails this cast with a ClassCastException, while
                    // null passes it.
                    ApplicantDetails applicantDetails = (ApplicantDetails) stepData;
                    return source.submitApplicantDetails(continuation);
                }
            case 1:
                {
                    BirthLocationDetails birthLocationDetails = (BirthLocationDetails) stepData;
                    // A cast lets null through, so a null value is rejected here before any API
                    // call.
                    if (birthLocationDetails == null) {
                        throw new IllegalStateException("Birth location details can't be null");
                    }
                    return source.submitBirthLocation(birthLocationDetails, continuation);
                }
            default:
                {
                    NinDetails ninDetails = (NinDetails) stepData;
                    // Same null guard as for birth location, raised before updateNinDetails is
                    // reached.
                    if (ninDetails == null) {
                        throw new IllegalStateException("Nin details can't be null");
                    }
                    return source.updateNinDetails(ninDetails, continuation);
                }
        }
    }
}
