/*
 * Hands out the RegisterAnonymousCredentialsRequestSerializer singleton on every call, creating
 * nothing new.
 */
package com.tormetor.android.stocks.common.domain.model.auth;

import kotlinx.serialization.KSerializer;

public final class AuthEnvelopeCompanion {
    public final KSerializer serializer() {
        return RegisterAnonymousCredentialsRequestSerializer.INSTANCE;
    }
}
