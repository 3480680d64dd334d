/*
 * Exposes serializer(), which returns the shared SelfieAcceptedSerializer singleton as a
 * KSerializer.
 */
package app.onboarding.events;

import kotlinx.serialization.KSerializer;

public final class SelfieAcceptedCompanion {
    public final KSerializer serializer() {
        return SelfieAcceptedSerializer.INSTANCE;
    }
}
