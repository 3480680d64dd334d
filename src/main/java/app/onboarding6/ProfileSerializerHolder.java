/*
 * Supplies the shared KnowledgeSerializer instance whenever serializer() is called.
 */
package app.onboarding6;

import kotlinx.serialization.KSerializer;

public final class ProfileSerializerHolder {
    public final KSerializer serializer() {
        return KnowledgeSerializer.INSTANCE;
    }
}
