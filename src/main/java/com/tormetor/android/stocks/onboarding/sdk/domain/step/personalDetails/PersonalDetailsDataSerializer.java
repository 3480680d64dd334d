/*
 * serializer() returns NationalitiesSerializer.INSTANCE; the class keeps no fields or other state.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails;

import kotlinx.serialization.KSerializer;

public final class PersonalDetailsDataSerializer {
    public final KSerializer serializer() {
        return NationalitiesSerializer.INSTANCE;
    }
}
