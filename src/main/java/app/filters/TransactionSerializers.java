/*
 * Gives out the single shared ToggleFiltersWrapSerializer instance through serializer().
 */
package app.filters;

import kotlinx.serialization.KSerializer;

public final class TransactionSerializers {
   public final KSerializer serializer() {
      return ToggleFiltersWrapSerializer.INSTANCE;
   }
}
