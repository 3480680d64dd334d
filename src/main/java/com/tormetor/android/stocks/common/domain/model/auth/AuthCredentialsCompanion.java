/*
 * Hands out the GoogleCredentialsSerializer singleton on every call, creating nothing new.
 */
package com.tormetor.android.stocks.common.domain.model.auth;

import kotlinx.serialization.KSerializer;

public final class AuthCredentialsCompanion {
    public final KSerializer serializer() {
        return GoogleCredentialsSerializer.INSTANCE;
    }
}
