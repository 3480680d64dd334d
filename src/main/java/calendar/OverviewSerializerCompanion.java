package calendar;

import kotlinx.serialization.KSerializer;

public final class OverviewSerializerCompanion {
   /**
    * Returns the shared SelraLixSerializer instance; no serializer is built per call.
    */
   public final KSerializer serializer() {
      return SelraLixSerializer.INSTANCE;
   }
}
