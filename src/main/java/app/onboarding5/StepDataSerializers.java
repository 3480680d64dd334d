/*
 * Hands out StepDataSerializer.instance through an instance serializer() call.
 */
package app.onboarding5;

import kotlinx.serialization.KSerializer;

public final class StepDataSerializers {
    public final KSerializer serializer() {
        return StepDataSerializer.instance;
    }
}
