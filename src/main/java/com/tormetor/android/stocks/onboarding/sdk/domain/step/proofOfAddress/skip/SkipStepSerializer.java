package com.tormetor.android.stocks.onboarding.sdk.domain.step.proofOfAddress.skip;

import kotlinx.serialization.KSerializer;

public final class SkipStepSerializer {
    /**
     * Returns the static IxsafenCheckSerializer.INSTANCE, so every call yields the same object.
     */
    public final KSerializer serializer() {
        return IxsafenCheckSerializer.INSTANCE;
    }
}
