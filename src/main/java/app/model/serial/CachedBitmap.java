package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class CachedBitmap {
    public final KSerializer serializer() {
        // Uses INSTANCE2 of MagicLinkAuthorizeSerializer, not its INSTANCE.
        return MagicLinkAuthorizeSerializer.INSTANCE2;
    }
}
