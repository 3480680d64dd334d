/*
 * A kotlinx.serialization socket event whose only data is what WebSocketEvent holds.
 */
package app.onboarding.events;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class AccountNameMatchingSuccess extends WebSocketEvent {
    /**
     * Static Companion gives access to this type's serializer in the companion pattern
     * kotlinx.serialization uses.
     */
    public static final AccountNameMatchingSuccessCompanion Companion = new AccountNameMatchingSuccessCompanion();

    /**
     * Passes its int and String unchanged to WebSocketEvent.
     */
    public AccountNameMatchingSuccess(int i, String str) {
        super(i, str);
        if ((i & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 0, AccountNameMatchingSuccessSerializer.descriptor);
            throw null;
        }
    }
}
