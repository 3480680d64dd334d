/*
 * Returns the value held in SavingsPlanSearchResultsSerializer.INSTANCE and does nothing else.
 */
package search2;

import kotlinx.serialization.KSerializer;

public final class DiscoveryItemSerializer {
  public final KSerializer serializer() {
    return SavingsPlanSearchResultsSerializer.INSTANCE;
  }
}
