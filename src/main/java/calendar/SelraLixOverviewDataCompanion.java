package calendar;

import kotlinx.serialization.KSerializer;

public final class SelraLixOverviewDataCompanion {
   /**
    * Returns the shared SelraLixOverviewDataSerializer instance; no serializer is built
    * per call.
    */
   public final KSerializer serializer() {
      return SelraLixOverviewDataSerializer.INSTANCE;
   }
}
