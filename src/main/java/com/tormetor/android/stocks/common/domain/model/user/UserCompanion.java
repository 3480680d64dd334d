/*
 * Returns the serializer held in BlockedSerializer.INSTANCE, read on each call.
 */
package com.tormetor.android.stocks.common.domain.model.user;

import kotlinx.serialization.KSerializer;

public final class UserCompanion {
   public final KSerializer serializer() {
      return BlockedSerializer.INSTANCE;
   }
}
