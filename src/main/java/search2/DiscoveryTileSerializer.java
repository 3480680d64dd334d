/*
 * Returns the value held in SecuritiesSerializer.INSTANCE and does nothing else.
 */
package search2;

import kotlinx.serialization.KSerializer;

public final class DiscoveryTileSerializer {
  public final KSerializer serializer() {
    return SecuritiesSerializer.INSTANCE;
  }
}
