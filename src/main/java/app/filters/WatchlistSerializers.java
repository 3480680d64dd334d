/*
 * Gives out the single shared ValueFilterSerializer instance through serializer().
 */
package app.filters;

import kotlinx.serialization.KSerializer;

public final class WatchlistSerializers {
   public final KSerializer serializer() {
      return ValueFilterSerializer.INSTANCE;
   }
}
