package calendar;

import kotlinx.serialization.KSerializer;

public final class DividendSerializerCompanion {
   /**
    * Returns the shared SelraLixEventDataSerializer instance; no serializer is built per
    * call.
    */
   public final KSerializer serializer() {
      return SelraLixEventDataSerializer.INSTANCE;
   }
}
