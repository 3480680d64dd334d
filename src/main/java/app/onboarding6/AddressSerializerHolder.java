/*
 * Supplies the shared LeverageTradingExperienceSerializer instance whenever serializer() is
 * called.
 */
package app.onboarding6;

import kotlinx.serialization.KSerializer;

public final class AddressSerializerHolder {
    public final KSerializer serializer() {
        return LeverageTradingExperienceSerializer.INSTANCE;
    }
}
