package calendar;

import kotlinx.serialization.KSerializer;

public final class ListingSerializerCompanion {
   /**
    * Returns the shared SelraLixOverviewSerializer instance; no serializer is built per
    * call.
    */
   public final KSerializer serializer() {
      return SelraLixOverviewSerializer.INSTANCE;
   }
}
