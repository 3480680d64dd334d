/*
 * Supplies serializer(), returning the shared
 * WebSocketDepositReminderConfigurationEventBodySerializer singleton for DepositInfo.
 */
package app.socket.event;

import kotlinx.serialization.KSerializer;

public final class DepositInfoCompanion {
    public final KSerializer serializer() {
        return WebSocketDepositReminderConfigurationEventBodySerializer.INSTANCE;
    }
}
