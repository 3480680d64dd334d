/*
 * Serializable holder for one CommunicationConfiguration, built by the serialization plugin with a
 * bitmask of the fields read from input.
 */
package app.socket.event;

import com.tormetor.android.stocks.common.domain.model.user.CommunicationConfiguration;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class CommunicationConfigData {
    public static final CommunicationConfigMessageCompanion Companion = new CommunicationConfigMessageCompanion();
    public final CommunicationConfiguration configuration;

    public CommunicationConfigData(int i, CommunicationConfiguration communicationConfiguration) {
        // Bit 1 is the only field, so mask 1 stores configuration while mask 0 means it was absent
        // and raises the missing-field exception.
        if (1 == (1 & i)) {
            this.configuration = communicationConfiguration;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, CommunicationConfigurationBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
