/*
 * Gives the serializer stored in PinAuthorizationResponseSerializer.INSTANCE; serializer() only
 * reads that field.
 */
package com.tormetor.android.stocks.common.domain.model.user;

import kotlinx.serialization.KSerializer;

public final class UserEmailCompanion {
   public final KSerializer serializer() {
      return PinAuthorizationResponseSerializer.INSTANCE;
   }
}
