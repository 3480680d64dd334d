/*
 * Hands out the shared DirectDebitMandateSerializer instance for kotlinx.serialization.
 */
package mandate;

import kotlinx.serialization.KSerializer;

public final class DirectDebitMandateCompanion {
    public final KSerializer serializer() {
        return DirectDebitMandateSerializer.INSTANCE;
    }
}
