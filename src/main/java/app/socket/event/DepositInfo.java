/*
 * Serializable pair of a reference string and a DepositReminderConfiguration, constructed by the
 * serialization plugin from a bitmask of which of the two fields were read.
 */
package app.socket.event;

import com.tormetor.android.stocks.common.domain.model.deposit.DepositReminderConfiguration;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class DepositInfo {
    public static final DepositInfoCompanion Companion = new DepositInfoCompanion();
    public final String reference;
    public final DepositReminderConfiguration depositDetails;

    public DepositInfo(int i, String str, DepositReminderConfiguration depositReminderConfiguration) {
        // Both bits are required: mask 3 passes, while mask 1 or 2 gives i & 3 different from 3
        // and throws the missing-field exception.
        if (3 == (i & 3)) {
            this.reference = str;
            this.depositDetails = depositReminderConfiguration;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 3, WebSocketDepositReminderConfigurationEventBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
