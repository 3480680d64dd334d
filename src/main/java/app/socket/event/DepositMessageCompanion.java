/*
 * Supplies serializer(), returning the shared DepositReminderConfigurationChangedEventSerializer
 * singleton for DepositMessage.
 */
package app.socket.event;

import kotlinx.serialization.KSerializer;

public final class DepositMessageCompanion {
    public final KSerializer serializer() {
        return DepositReminderConfigurationChangedEventSerializer.INSTANCE;
    }
}
