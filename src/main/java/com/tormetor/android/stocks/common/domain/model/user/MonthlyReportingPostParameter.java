package com.tormetor.android.stocks.common.domain.model.user;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class MonthlyReportingPostParameter {
   public static final MonthlyReportingPostParameterCompanion Companion = new MonthlyReportingPostParameterCompanion();
   public final boolean enabled;

   /**
    * Decoding constructor. Bit 0 of seen marks that enabled was read. With seen = 1 the object is
    * built. With seen = 0, throwMissingFieldException gets the mask, the required mask 1 and the descriptor. If that
    * call returns, throw null raises a NullPointerException, so no object is ever built without
    * enabled.
    */
   public MonthlyReportingPostParameter(int seen, boolean enabled) {
      if ((seen & 1) == 1) {
         this.enabled = enabled;
      } else {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, MonthlyReportingPostParameterSerializer.INSTANCE.getDescriptor());
         throw null;
      }
   }

   /**
    * Direct constructor with no presence check. Any boolean is accepted.
    */
   public MonthlyReportingPostParameter(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof MonthlyReportingPostParameter)) {
         return false;
      } else {
         MonthlyReportingPostParameter other = (MonthlyReportingPostParameter)obj;
         // Equality rests on enabled alone, matching hashCode below.
         return this.enabled == other.enabled;
      }
   }

   @Override
   public final int hashCode() {
      boolean value = this.enabled;
      // Hash is 1 for true and 0 for false. Equal objects therefore always share a hash.
      int result = value ? 1 : 0;
      if (value) {
         result = 1;
      }

      return result;
   }

   @Override
   public final String toString() {
      return "MonthlyReportingPostParameter(enabled=" + this.enabled + ")";
   }
}
