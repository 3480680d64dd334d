/*
 * Gives out the single shared ToggleFilterSerializer instance through serializer().
 */
package app.filters;

import kotlinx.serialization.KSerializer;

public final class PositionSerializers {
   public final KSerializer serializer() {
      return ToggleFilterSerializer.INSTANCE;
   }
}
