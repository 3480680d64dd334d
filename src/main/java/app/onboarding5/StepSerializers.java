/*
 * Hands out StepSerializer.instance through an instance serializer() call.
 */
package app.onboarding5;

import kotlinx.serialization.KSerializer;

public final class StepSerializers {
    public final KSerializer serializer() {
        return StepSerializer.instance;
    }
}
