/*
 * Gives out the single shared FilteredAssetsBodySerializer instance through serializer().
 */
package app.filters;

import kotlinx.serialization.KSerializer;

public final class EntrySerializers {
   public final KSerializer serializer() {
      return FilteredAssetsBodySerializer.INSTANCE;
   }
}
