/*
 * Returns the serializer held in PriceChartDataSerializer.INSTANCE, read from the static field
 * each call.
 */
package com.tormetor.android.stocks.common.domain.model.security;

import kotlinx.serialization.KSerializer;

public final class SecurityBaseCompanion {
   public final KSerializer serializer() {
      return PriceChartDataSerializer.INSTANCE;
   }
}
