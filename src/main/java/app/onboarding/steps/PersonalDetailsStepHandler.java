/*
 * Onboarding step handler for personal details that delegates to OnboardingApi: fetchDescription
 * loads the details and finalize saves them. Both take a Continuation and return the API's result
 * as Object, following the Kotlin coroutine calling convention.
 */
package app.onboarding.steps;

import app.onboarding.api.OnboardingApi;
import steps.StepHandler;

import com.tormetor.android.stocks.onboarding.sdk.domain.StepData;
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetails;

import kotlin.coroutines.Continuation;

public final class PersonalDetailsStepHandler implements StepHandler {
   public final OnboardingApi repository;

   public PersonalDetailsStepHandler(OnboardingApi repository) {
      this.repository = repository;
   }

   @Override
   public final Object fetchDescription(Continuation continuation) {
      return this.repository.getPersonalDetails(continuation);
   }

   @Override
   public final Object finalize(StepData step, Continuation continuation) {
      // Any other StepData type fails this cast with ClassCastException; null passes the cast and
      // is rejected by savePersonalDetails.
      return this.savePersonalDetails((PersonalDetails) step, continuation);
   }

   public final Object savePersonalDetails(PersonalDetails step, Continuation continuation) {
      // Null is rejected with IllegalStateException before the API is called.
      if (step == null) {
         throw new IllegalStateException("Personal details can't be null");
      } else {
         return this.repository.updatePersonalDetails(step, continuation);
      }
   }
}
