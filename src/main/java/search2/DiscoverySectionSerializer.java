/*
 * Returns the value held in SearchResultsSerializer.INSTANCE and does nothing else.
 */
package search2;

import kotlinx.serialization.KSerializer;

public final class DiscoverySectionSerializer {
  public final KSerializer serializer() {
    return SearchResultsSerializer.INSTANCE;
  }
}
