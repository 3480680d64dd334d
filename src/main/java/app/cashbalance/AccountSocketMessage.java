/*
 * Carries an Account received as a socket event, built from a field mask that must mark the
 * account as present.
 */
package app.cashbalance;

import com.tormetor.android.stocks.common.domain.model.portfolio.Account;
import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class AccountSocketMessage extends WebSocketEvent {
    public static final SocketSerializerHolder Companion = new SocketSerializerHolder();
    public final Account account;

    public AccountSocketMessage(int i, String str, Account account) {
        super(i, str);
        // Bit value 2 of the mask flags the account; for i = 3 the check passes, for i = 1 a
        // missing-field exception is thrown.
        if (2 != (i & 2)) {
            PluginExceptionsKt.throwMissingFieldException(i, 2, CashBalanceUpdatedSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.account = account;
    }
}
