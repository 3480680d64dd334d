/*
 * Hands out InvestmentItemSerializer.INSTANCE as an untyped kotlinx KSerializer for callers.
 */
package app.raltatec.serialization;

import kotlinx.serialization.KSerializer;

public final class InvestmentItemCompanion {
    public final KSerializer serializer() {
        return InvestmentItemSerializer.INSTANCE;
    }
}
