package com.tormetor.android.stocks.common.domain.model.auth;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class AuthEnvelope extends AuthBaseEnvelope {
    public static final AuthEnvelopeCompanion Companion = new AuthEnvelopeCompanion();

    public final AuthPayload payload;

    // used by the serializer; seen0 marks which fields were present
    public AuthEnvelope(int seen0, AuthPayload payload) {
        super();
        // no field is required, so this check never fails
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, RegisterAnonymousCredentialsRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 0 marks payload as present: seen0 = 0 builds an empty AuthPayload, while seen0 = 1
        // keeps the argument as given.
        if ((seen0 & 1) == 0) {
            this.payload = new AuthPayload(0);
        } else {
            this.payload = payload;
        }
    }

    /**
     * Gives the same result as deserializing with payload absent.
     */
    public AuthEnvelope() {
        super(0);
        this.payload = new AuthPayload(0);
    }
}
