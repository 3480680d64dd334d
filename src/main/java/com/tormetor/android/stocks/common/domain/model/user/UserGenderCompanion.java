/*
 * Returns the serializer held in ServiceCredentialsSerializer.INSTANCE, read from the static field
 * each call.
 */
package com.tormetor.android.stocks.common.domain.model.user;

import kotlinx.serialization.KSerializer;

public final class UserGenderCompanion {
   public final KSerializer serializer() {
      return ServiceCredentialsSerializer.INSTANCE;
   }
}
