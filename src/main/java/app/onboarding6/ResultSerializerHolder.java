/*
 * Supplies the shared FinancialDetailsSerializer instance whenever serializer() is called.
 */
package app.onboarding6;

import kotlinx.serialization.KSerializer;

public final class ResultSerializerHolder {
    public final KSerializer serializer() {
        return FinancialDetailsSerializer.instance;
    }
}
