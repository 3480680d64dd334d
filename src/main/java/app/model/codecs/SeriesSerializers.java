package app.model.codecs;

import kotlinx.serialization.KSerializer;

public final class SeriesSerializers {
   public final KSerializer serializer() {
      // Companion accessor that always returns the single NinConfigSerializer instance.
      return NinConfigSerializer.INSTANCE;
   }
}
