/*
 * Gives out the single shared AdvancedFiltersSerializer instance through serializer().
 */
package app.filters;

import kotlinx.serialization.KSerializer;

public final class ListingSerializers {
   public final KSerializer serializer() {
      return AdvancedFiltersSerializer.INSTANCE;
   }
}
