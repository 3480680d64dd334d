package app.model.codecs;

import kotlinx.serialization.KSerializer;

public final class PointSerializers {
   public final KSerializer serializer() {
      // Companion accessor that always returns the single NinDetailsSerializer instance.
      return NinDetailsSerializer.INSTANCE;
   }
}
