/*
 * Gives the serializer stored in PriceChartEntrySerializer.INSTANCE; serializer() only reads that
 * static field.
 */
package com.tormetor.android.stocks.common.domain.model.security;

import kotlinx.serialization.KSerializer;

public final class SecurityDetailsCompanion {
   public final KSerializer serializer() {
      return PriceChartEntrySerializer.INSTANCE;
   }
}
