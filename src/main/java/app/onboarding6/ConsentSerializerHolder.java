/*
 * Supplies the shared TopicOptionSerializer instance whenever serializer() is called.
 */
package app.onboarding6;

import kotlinx.serialization.KSerializer;

public final class ConsentSerializerHolder {
    public final KSerializer serializer() {
        return TopicOptionSerializer.INSTANCE;
    }
}
