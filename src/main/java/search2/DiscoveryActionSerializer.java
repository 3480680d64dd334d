/*
 * Returns the value held in SecuritySearchResultSerializer.INSTANCE and does nothing else.
 */
package search2;

import kotlinx.serialization.KSerializer;

public final class DiscoveryActionSerializer {
  public final KSerializer serializer() {
    return SecuritySearchResultSerializer.INSTANCE;
  }
}
