/*
 * Returns the value held in the lowercase TagSerializer.instance field and does nothing else.
 */
package search2;

import kotlinx.serialization.KSerializer;

public final class DiscoveryHeaderSerializer {
  public final KSerializer serializer() {
    return TagSerializer.instance;
  }
}
