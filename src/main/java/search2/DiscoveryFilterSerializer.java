/*
 * Returns the value held in InvestmentItemsSerializer.INSTANCE and does nothing else.
 */
package search2;

import kotlinx.serialization.KSerializer;

public final class DiscoveryFilterSerializer {
  public final KSerializer serializer() {
    return InvestmentItemsSerializer.INSTANCE;
  }
}
