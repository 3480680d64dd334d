/*
 * Returns the serializer from UserAccount's Lazy field, computed on first access and reused after.
 */
package com.tormetor.android.stocks.common.domain.model.user;

import kotlinx.serialization.KSerializer;

public final class UserAccountCompanion {
   public final KSerializer serializer() {
      return (KSerializer)UserAccount.serializerLazy.getValue();
   }
}
