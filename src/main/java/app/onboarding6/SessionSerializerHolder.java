/*
 * Supplies the shared FinancialDetailsConfigSerializer instance whenever serializer() is called.
 */
package app.onboarding6;

import kotlinx.serialization.KSerializer;

public final class SessionSerializerHolder {
    public final KSerializer serializer() {
        return FinancialDetailsConfigSerializer.instance;
    }
}
