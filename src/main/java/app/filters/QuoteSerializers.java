/*
 * Gives out the single shared ToggleFiltersSerializer instance through serializer().
 */
package app.filters;

import kotlinx.serialization.KSerializer;

public final class QuoteSerializers {
   public final KSerializer serializer() {
      return ToggleFiltersSerializer.INSTANCE;
   }
}
