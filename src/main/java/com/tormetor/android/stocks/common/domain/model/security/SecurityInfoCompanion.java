/*
 * Gives the serializer stored in SecurityQuoteSerializer.INSTANCE; serializer() only reads that
 * field.
 */
package com.tormetor.android.stocks.common.domain.model.security;

import kotlinx.serialization.KSerializer;

public final class SecurityInfoCompanion {
   public final KSerializer serializer() {
      return SecurityQuoteSerializer.INSTANCE;
   }
}
