/*
 * serializer() returns EmailVerificationStatusSerializer.INSTANCE; the class has no fields and no
 * other state.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification;

import kotlinx.serialization.KSerializer;

public final class EmailVerificationStatusSerializer2 {
    public final KSerializer serializer() {
        return EmailVerificationStatusSerializer.INSTANCE;
    }
}
