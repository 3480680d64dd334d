/*
 * Gives the serializer stored in MonthlyReportingPostParameterSerializer.INSTANCE; serializer()
 * only reads that static field and builds nothing.
 */
package com.tormetor.android.stocks.common.domain.model.user;

import kotlinx.serialization.KSerializer;

public final class MonthlyReportingPostParameterCompanion {
   public final KSerializer serializer() {
      return MonthlyReportingPostParameterSerializer.INSTANCE;
   }
}
