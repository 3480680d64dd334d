/*
 * Returns the value held in RecentlyAddedResponseSerializer.INSTANCE and does nothing else.
 */
package search2;

import kotlinx.serialization.KSerializer;

public final class DiscoveryGroupSerializer {
  public final KSerializer serializer() {
    return RecentlyAddedResponseSerializer.INSTANCE;
  }
}
