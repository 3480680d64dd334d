/*
 * Supplies the shared ProductExperienceSerializer instance whenever serializer() is called.
 */
package app.onboarding6;

import kotlinx.serialization.KSerializer;

public final class DocumentSerializerHolder {
    public final KSerializer serializer() {
        return ProductExperienceSerializer.INSTANCE;
    }
}
