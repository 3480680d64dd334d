/*
 * Gives the serializer stored in UserSerializer.INSTANCE; serializer() only reads that static
 * field.
 */
package com.tormetor.android.stocks.common.domain.model.user;

import kotlinx.serialization.KSerializer;

public final class UserProfileCompanion {
   public final KSerializer serializer() {
      return UserSerializer.INSTANCE;
   }
}
