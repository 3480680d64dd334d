/*
 * serializer() returns the static PhoneVerificationConfigSerializer.INSTANCE, so every caller gets
 * that single serializer.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification;

import kotlinx.serialization.KSerializer;

public final class PhoneVerificationStepSerializer {
    public final KSerializer serializer() {
        return PhoneVerificationConfigSerializer.INSTANCE;
    }
}
