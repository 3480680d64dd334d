/*
 * Supplies the shared CashBalanceUpdatedSerializer instance whenever serializer() is called.
 */
package app.cashbalance;

import kotlinx.serialization.KSerializer;

public final class SocketSerializerHolder {
    public final KSerializer serializer() {
        return CashBalanceUpdatedSerializer.INSTANCE;
    }
}
