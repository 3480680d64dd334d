/*
 * serializer() returns AgreementSerializer.INSTANCE; the class keeps no fields or other state.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails;

import kotlinx.serialization.KSerializer;

public final class PersonalDetailsStepSerializer {
    public final KSerializer serializer() {
        return AgreementSerializer.INSTANCE;
    }
}
