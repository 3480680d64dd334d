/*
 * Hands out the shared PhoneVerificationStatusSerializer.INSTANCE, so every call returns the same
 * object.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification;

import kotlinx.serialization.KSerializer;

public final class PhoneVerificationDataSerializer {
    public final KSerializer serializer() {
        return PhoneVerificationStatusSerializer.INSTANCE;
    }
}
