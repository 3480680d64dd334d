/*
 * Serializable holder for three display flags. It is read through the serializer that Companion
 * hands out: DiscoveryBannerSerializer returns DiscoveryConfigurationSerializer.INSTANCE.
 * Equality, hashing and toString all cover all three flags.
 */
package search2;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class DiscoveryConfiguration {
   public final boolean showAvailableCashBlock;
   public final boolean showNewlyAddedBlock;
   public final boolean showCryptoBlock;
   public static final DiscoveryBannerSerializer Companion = new DiscoveryBannerSerializer();

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DiscoveryConfiguration)) {
         return false;
      } else {
         DiscoveryConfiguration configuration = (DiscoveryConfiguration)other;
         if (this.showAvailableCashBlock != configuration.showAvailableCashBlock) {
            return false;
         } else if (this.showNewlyAddedBlock != configuration.showNewlyAddedBlock) {
            return false;
         } else {
            return this.showCryptoBlock == configuration.showCryptoBlock;
         }
      }
   }

   public int hashCode() {
      int availableCash = this.showAvailableCashBlock ? 1 : 0;
      availableCash *= 31;
      int newlyAdded = this.showNewlyAddedBlock ? 1 : 0;
      int crypto = this.showCryptoBlock ? 1 : 0;

      // Computes ((a * 31) + b) * 31 + c with each flag counted as 0 or 1; all three true gives
      // (31 + 1) * 31 + 1 = 993.
      return (availableCash + newlyAdded) * 31 + crypto;
   }

   public String toString() {
      return "DiscoveryConfiguration(showAvailableCashBlock=" + this.showAvailableCashBlock + ", showNewlyAddedBlock=" + this.showNewlyAddedBlock + ", showCryptoBlock=" + this.showCryptoBlock + ")";
   }

   /**
    * seen1 is a bitmask of the fields present, and bits 0 to 2 must all be set. Example: seen1 5
    * (binary 101) lacks bit 1, so 5 & 7 = 5 fails the check and the missing-field exception is
    * raised.
    */
   public DiscoveryConfiguration(int seen1, boolean showAvailableCashBlock, boolean showNewlyAddedBlock, boolean showCryptoBlock) {
      // all three fields are required
      if (7 != (seen1 & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 7, DiscoveryConfigurationSerializer.INSTANCE.getDescriptor());
         // throw null ends the branch so the final fields count as definitely assigned below; if
         // the call above ever returned, this line would throw NullPointerException.
         throw null;
      }

      this.showAvailableCashBlock = showAvailableCashBlock;
      this.showNewlyAddedBlock = showNewlyAddedBlock;
      this.showCryptoBlock = showCryptoBlock;
   }
}
