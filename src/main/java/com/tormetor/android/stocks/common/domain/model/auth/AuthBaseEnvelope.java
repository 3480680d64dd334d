/*
 * Abstract base whose shared serializer is built on first use through a PUBLICATION lazy. Under
 * concurrent first access that lazy may run the provider more than once, but it publishes only one
 * result. Both constructors ignore their input.
 */
package com.tormetor.android.stocks.common.domain.model.auth;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class AuthBaseEnvelope {
    public static final AuthBaseEnvelopeCompanion Companion = new AuthBaseEnvelopeCompanion();
    public static final Lazy serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, RegisterCredentialsRequestSerializerProvider.INSTANCE);

    public AuthBaseEnvelope(int seen0) {
    }

    public AuthBaseEnvelope() {
    }
}
