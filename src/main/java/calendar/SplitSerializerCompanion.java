package calendar;

import kotlinx.serialization.KSerializer;

public final class SplitSerializerCompanion {
   /**
    * Returns the shared SelraLixItemSerializer instance; no serializer is built per call.
    */
   public final KSerializer serializer() {
      return SelraLixItemSerializer.INSTANCE;
   }
}
