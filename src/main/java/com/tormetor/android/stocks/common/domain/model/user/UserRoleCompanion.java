/*
 * Returns the serializer held in UserPersonalDataSerializer.INSTANCE, read from the static field
 * each call.
 */
package com.tormetor.android.stocks.common.domain.model.user;

import kotlinx.serialization.KSerializer;

public final class UserRoleCompanion {
   public final KSerializer serializer() {
      return UserPersonalDataSerializer.INSTANCE;
   }
}
