/*
 * Gives out the single shared FiltersSerializer instance through serializer().
 */
package app.filters;

import kotlinx.serialization.KSerializer;

public final class OrderSerializers {
   public final KSerializer serializer() {
      return FiltersSerializer.INSTANCE;
   }
}
