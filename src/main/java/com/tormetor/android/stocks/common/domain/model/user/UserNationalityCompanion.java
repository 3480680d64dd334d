/*
 * Returns the serializer held in UpdateUserResponseSerializer.INSTANCE, read from the static field
 * each call.
 */
package com.tormetor.android.stocks.common.domain.model.user;

import kotlinx.serialization.KSerializer;

public final class UserNationalityCompanion {
   public final KSerializer serializer() {
      return UpdateUserResponseSerializer.INSTANCE;
   }
}
