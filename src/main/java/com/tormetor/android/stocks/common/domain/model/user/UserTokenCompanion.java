/*
 * Gives the serializer stored in DeletedSerializer.INSTANCE; serializer() only reads that static
 * field.
 */
package com.tormetor.android.stocks.common.domain.model.user;

import kotlinx.serialization.KSerializer;

public final class UserTokenCompanion {
   public final KSerializer serializer() {
      return DeletedSerializer.INSTANCE;
   }
}
