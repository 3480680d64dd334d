/*
 * Returns the base envelope's lazily built serializer, creating it on the first call.
 */
package com.tormetor.android.stocks.common.domain.model.auth;

import kotlinx.serialization.KSerializer;

public final class AuthBaseEnvelopeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) AuthBaseEnvelope.serializer.getValue();
    }
}
