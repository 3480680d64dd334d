/*
 * serializer() returns the shared PersonalDetailsSerializer instance on every call.
 */
package app.onboarding.steps;

import kotlinx.serialization.KSerializer;

public final class StepDataSerializerHolder {
   public final KSerializer serializer() {
      return PersonalDetailsSerializer.INSTANCE;
   }
}
