/*
 * Fetches PriceChartTimeFrame's serializer through its Lazy delegate, which computes it once and
 * then returns the cached value.
 */
package com.tormetor.android.stocks.common.domain.model.security;

import kotlinx.serialization.KSerializer;

public final class PriceChartTimeFrameCompanion {
   public final KSerializer serializer() {
      return (KSerializer)PriceChartTimeFrame.$cachedSerializer$delegate.getValue();
   }
}
