/*
 * Returns the value held in SavingsPlanSearchFilterRequestBodySerializer.INSTANCE and does nothing
 * else.
 */
package search2;

import kotlinx.serialization.KSerializer;

public final class DiscoveryStripSerializer {
  public final KSerializer serializer() {
    return SavingsPlanSearchFilterRequestBodySerializer.INSTANCE;
  }
}
