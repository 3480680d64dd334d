/*
 * serializer() returns EmailSubmissionSerializer.INSTANCE; the class has no fields and no other
 * state.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification;

import kotlinx.serialization.KSerializer;

public final class EmailVerificationStepSerializer {
    public final KSerializer serializer() {
        return EmailSubmissionSerializer.INSTANCE;
    }
}
