/*
 * A serializable socket event that carries a SecurityStatusChangedBody in contract and is built
 * only when its presence bit is set.
 */
package app.socket.messages;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class ContractEvent extends WebSocketEvent {
    public static final ContractCompanion Companion = new ContractCompanion();
    public final SecurityStatusChangedBody contract;

    public ContractEvent(final int n, final String s, final SecurityStatusChangedBody contract) {
        super(n, s);
        // Bit 0x2 of n marks contract as present; without it, construction fails with
        // StatusChangedSerializer's descriptor and contract is never assigned.
        if ((n & 0x2) != 0x2) {
            PluginExceptionsKt.throwMissingFieldException(n, 2, StatusChangedSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.contract = contract;
    }
}
