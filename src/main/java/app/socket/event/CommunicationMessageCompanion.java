/*
 * Supplies serializer(), returning the shared CommunicationConfigurationChangedEventSerializer
 * singleton for this event.
 */
package app.socket.event;

import kotlinx.serialization.KSerializer;

public final class CommunicationMessageCompanion {
    public final KSerializer serializer() {
        return CommunicationConfigurationChangedEventSerializer.INSTANCE;
    }
}
