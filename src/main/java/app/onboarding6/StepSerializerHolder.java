/*
 * Supplies the shared EmploymentSerializer instance whenever serializer() is called.
 */
package app.onboarding6;

import kotlinx.serialization.KSerializer;

public final class StepSerializerHolder {
    public final KSerializer serializer() {
        return EmploymentSerializer.instance;
    }
}
