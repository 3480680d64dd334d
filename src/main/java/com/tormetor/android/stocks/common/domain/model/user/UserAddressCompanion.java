/*
 * Gives the serializer stored in DepositSerializer.INSTANCE; serializer() only reads that static
 * field.
 */
package com.tormetor.android.stocks.common.domain.model.user;

import kotlinx.serialization.KSerializer;

public final class UserAddressCompanion {
   public final KSerializer serializer() {
      return DepositSerializer.INSTANCE;
   }
}
