/*
 * Returns the shared PersonalDetailsConfigSerializer instance from serializer(), the same object
 * on each call.
 */
package app.onboarding.steps;

import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetailsConfigSerializer;

import kotlinx.serialization.KSerializer;

public final class PersonalDetailsSerializerHolder {
   public final KSerializer serializer() {
      return PersonalDetailsConfigSerializer.INSTANCE;
   }
}
