/*
 * Gives out the single shared FilteredAssetsResponseSerializer instance through serializer().
 */
package app.filters;

import kotlinx.serialization.KSerializer;

public final class HoldingSerializers {
   public final KSerializer serializer() {
      return FilteredAssetsResponseSerializer.INSTANCE;
   }
}
