/*
 * serializer() gives out the single static RiskWarningChoiceSerializer.INSTANCE instead of
 * building a new one.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.riskWarning;

import kotlinx.serialization.KSerializer;

public final class RiskWarningStepSerializer {
    public final KSerializer serializer() {
        return RiskWarningChoiceSerializer.INSTANCE;
    }
}
