/*
 * Hands out the RegisterGoogleCredentialsRequestSerializer singleton on every call, creating
 * nothing new.
 */
package com.tormetor.android.stocks.common.domain.model.auth;

import kotlinx.serialization.KSerializer;

public final class AuthSessionCompanion {
    public final KSerializer serializer() {
        return RegisterGoogleCredentialsRequestSerializer.INSTANCE;
    }
}
