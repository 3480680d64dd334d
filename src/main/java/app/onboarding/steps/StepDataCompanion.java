/*
 * serializer() returns the shared CountrySerializer instance on every call.
 */
package app.onboarding.steps;

import kotlinx.serialization.KSerializer;

public final class StepDataCompanion {
   public final KSerializer serializer() {
      return CountrySerializer.INSTANCE;
   }
}
