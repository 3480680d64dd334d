/*
 * Immutable pair of counts, earningsCount and exDividendsCount, with value-based equals, hashCode
 * and toString. It is built only through the deserialization constructor, which takes a seen0
 * bitmask of decoded fields and requires both low bits.
 */
package calendar;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class SelraLixOverviewData {
   public final int earningsCount;
   public final int exDividendsCount;
   public static final SelraLixOverviewDataCompanion Companion = new SelraLixOverviewDataCompanion();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SelraLixOverviewData)) {
         return false;
      } else if (this.earningsCount != ((SelraLixOverviewData)other).earningsCount) {
         return false;
      } else {
         return this.exDividendsCount == ((SelraLixOverviewData)other).exDividendsCount;
      }
   }

   @Override
   public final int hashCode() {
      // Example: counts 2 and 5 give 2 * 31 + 5 = 67; objects that are equal always hash alike.
      return this.earningsCount * 31 + this.exDividendsCount;
   }

   @Override
   public final String toString() {
      return "SelraLixOverviewData(earningsCount=" + this.earningsCount + ", exDividendsCount=" + this.exDividendsCount + ")";
   }

   // Deserialization constructor: both fields are required.
   public SelraLixOverviewData(int seen0, int earningsCount, int exDividendsCount) {
      // Mask 3 covers both fields: seen0 3 stores them, while seen0 1 or 2, with one field
      // missing, throws the missing-field exception.
      if (3 == (3 & seen0)) {
         this.earningsCount = earningsCount;
         this.exDividendsCount = exDividendsCount;
      } else {
         PluginExceptionsKt.throwMissingFieldException(seen0, 3, SelraLixOverviewDataSerializer.INSTANCE.getDescriptor());
         throw null;
      }
   }
}
