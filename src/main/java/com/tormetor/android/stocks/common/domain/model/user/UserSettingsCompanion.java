/*
 * Gives the serializer stored in UserFirstOrderStateSerializer.INSTANCE; serializer() only reads
 * that static field.
 */
package com.tormetor.android.stocks.common.domain.model.user;

import kotlinx.serialization.KSerializer;

public final class UserSettingsCompanion {
   public final KSerializer serializer() {
      return UserFirstOrderStateSerializer.INSTANCE;
   }
}
