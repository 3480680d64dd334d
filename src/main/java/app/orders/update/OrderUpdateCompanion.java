/*
 * Returns the shared OrderUpdateMessageSerializer instance as the message's serializer.
 */
package app.orders.update;

import kotlinx.serialization.KSerializer;

public final class OrderUpdateCompanion {
    public final KSerializer serializer() {
        return OrderUpdateMessageSerializer.INSTANCE;
    }
}
