/*
 * serializer() hands back the shared VerificationCodeSerializer.INSTANCE, so repeated calls yield
 * one and the same object.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification;

import kotlinx.serialization.KSerializer;

public final class PhoneVerificationInfoSerializer {
    public final KSerializer serializer() {
        return VerificationCodeSerializer.INSTANCE;
    }
}
