/*
 * Gives the serializer stored in NoneSerializer.INSTANCE; serializer() only reads that static
 * field.
 */
package com.tormetor.android.stocks.common.domain.model.user;

import kotlinx.serialization.KSerializer;

public final class UserPhoneCompanion {
   public final KSerializer serializer() {
      return NoneSerializer.INSTANCE;
   }
}
