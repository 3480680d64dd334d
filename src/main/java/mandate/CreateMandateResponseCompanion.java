/*
 * Hands out the shared CreateMandateResponseSerializer instance for kotlinx.serialization.
 */
package mandate;

import kotlinx.serialization.KSerializer;

public final class CreateMandateResponseCompanion {
    public final KSerializer serializer() {
        return CreateMandateResponseSerializer.INSTANCE;
    }
}
