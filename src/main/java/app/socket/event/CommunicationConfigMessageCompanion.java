/*
 * Supplies serializer(), returning the shared CommunicationConfigurationBodySerializer instance
 * for CommunicationConfigData.
 */
package app.socket.event;

import kotlinx.serialization.KSerializer;

public final class CommunicationConfigMessageCompanion {
    public final KSerializer serializer() {
        return CommunicationConfigurationBodySerializer.INSTANCE;
    }
}
