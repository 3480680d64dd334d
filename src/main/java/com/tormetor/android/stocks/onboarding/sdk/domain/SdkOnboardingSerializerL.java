/*
 * Returns TaxNumberConfigSerializer.INSTANCE as its KSerializer and holds no state of its own.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain;

import kotlinx.serialization.KSerializer;

public final class SdkOnboardingSerializerL {
    public final KSerializer serializer() {
        return TaxNumberConfigSerializer.INSTANCE;
    }
}
