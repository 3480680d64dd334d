/*
 * Hands out the AnonymousCredentialsSerializer singleton on every call, creating nothing new.
 */
package com.tormetor.android.stocks.common.domain.model.auth;

import kotlinx.serialization.KSerializer;

public final class AuthPayloadCompanion {
    public final KSerializer serializer() {
        return AnonymousCredentialsSerializer.INSTANCE;
    }
}
