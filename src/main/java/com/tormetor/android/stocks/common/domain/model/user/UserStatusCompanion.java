/*
 * Returns the serializer held in DelayedTinInfoSerializer.INSTANCE, read from the static field
 * each call.
 */
package com.tormetor.android.stocks.common.domain.model.user;

import kotlinx.serialization.KSerializer;

public final class UserStatusCompanion {
   public final KSerializer serializer() {
      return DelayedTinInfoSerializer.INSTANCE;
   }
}
