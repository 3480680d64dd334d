/*
 * Gives the serializer stored in ReadySerializer.INSTANCE; serializer() only reads that static
 * field.
 */
package com.tormetor.android.stocks.common.domain.model.user;

import kotlinx.serialization.KSerializer;

public final class UserNameCompanion {
   public final KSerializer serializer() {
      return ReadySerializer.INSTANCE;
   }
}
