package calendar;

import kotlinx.serialization.KSerializer;

public final class EarningsSerializerCompanion {
   /**
    * Returns the shared SelraLixEventSerializer instance; no serializer is built per
    * call.
    */
   public final KSerializer serializer() {
      return SelraLixEventSerializer.INSTANCE;
   }
}
