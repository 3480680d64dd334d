/*
 * Each call returns the shared StatusChangedSerializer singleton as this companion's serializer.
 */
package app.socket.messages;

import kotlinx.serialization.KSerializer;

public final class ContractCompanion {
    public final KSerializer serializer() {
        return StatusChangedSerializer.INSTANCE;
    }
}
