/*
 * Returns the serializer held in ProductStatsSerializer.INSTANCE, read from the static field on
 * each call.
 */
package com.tormetor.android.stocks.common.domain.model.security;

import kotlinx.serialization.KSerializer;

public final class SecurityIdentifierCompanion {
   public final KSerializer serializer() {
      return ProductStatsSerializer.INSTANCE;
   }
}
