/*
 * Returns the value held in SecuritiesResponseSerializer.INSTANCE and does nothing else.
 */
package search2;

import kotlinx.serialization.KSerializer;

public final class DiscoveryListSerializer {
  public final KSerializer serializer() {
    return SecuritiesResponseSerializer.INSTANCE;
  }
}
