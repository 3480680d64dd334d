package com.tormetor.android.stocks.onboarding.sdk.domain;

import kotlinx.serialization.KSerializer;

public final class SdkOnboardingSerializerJ {
    /**
     * Returns IxsafenInfoSerializer.INSTANCE, whose name does not match this class.
     */
    public final KSerializer serializer() {
        return IxsafenInfoSerializer.INSTANCE;
    }
}
