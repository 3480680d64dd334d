/*
 * serializer() returns AccountCreationDetailsSerializer.INSTANCE; the class has no fields and no
 * other state.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.accountCreation;

import kotlinx.serialization.KSerializer;

public final class AccountCreationStepSerializer {
    public final KSerializer serializer() {
        return AccountCreationDetailsSerializer.INSTANCE;
    }
}
