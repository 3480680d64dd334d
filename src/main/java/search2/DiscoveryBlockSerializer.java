/*
 * Returns the value held in BasicTagSerializer.INSTANCE and does nothing else.
 */
package search2;

import kotlinx.serialization.KSerializer;

public final class DiscoveryBlockSerializer {
  public final KSerializer serializer() {
    return BasicTagSerializer.INSTANCE;
  }
}
