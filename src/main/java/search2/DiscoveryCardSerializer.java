/*
 * Returns the value held in FilterTagResponseSerializer.INSTANCE and does nothing else.
 */
package search2;

import kotlinx.serialization.KSerializer;

public final class DiscoveryCardSerializer {
  public final KSerializer serializer() {
    return FilterTagResponseSerializer.INSTANCE;
  }
}
