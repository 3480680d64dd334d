/*
 * Returns the value held in DiscoveryConfigurationSerializer.INSTANCE and does nothing else.
 */
package search2;

import kotlinx.serialization.KSerializer;

public final class DiscoveryBannerSerializer {
  public final KSerializer serializer() {
    return DiscoveryConfigurationSerializer.INSTANCE;
  }
}
