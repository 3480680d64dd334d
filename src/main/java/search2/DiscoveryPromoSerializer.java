/*
 * Returns the value held in MoversRequestSerializer.INSTANCE and does nothing else.
 */
package search2;

import kotlinx.serialization.KSerializer;

public final class DiscoveryPromoSerializer {
  public final KSerializer serializer() {
    return MoversRequestSerializer.INSTANCE;
  }
}
