package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class CachedBitmap {
    public final KSerializer serializer() {
        // Hands out MagicLinkAuthorizeSerializer.INSTANCE instead of creating a serializer per call.
        return MagicLinkAuthorizeSerializer.INSTANCE;
    }
}
