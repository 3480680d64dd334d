/*
 * Serializable type with no fields; the seen0 constructor ignores its argument, so every instance
 * is alike.
 */
package com.tormetor.android.stocks.common.domain.model.auth;

import kotlinx.serialization.Serializable;

@Serializable
public final class AuthPayload {
    public static final AuthPayloadCompanion Companion = new AuthPayloadCompanion();

    public AuthPayload(int seen0) {
    }
}
