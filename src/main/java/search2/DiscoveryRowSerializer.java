/*
 * Returns the value held in the lowercase MoversResponseSerializer.instance field and does nothing
 * else.
 */
package search2;

import kotlinx.serialization.KSerializer;

public final class DiscoveryRowSerializer {
  public final KSerializer serializer() {
    return MoversResponseSerializer.instance;
  }
}
