/*
 * Builds the polymorphic serializer for AuthBaseEnvelope. It maps RegisterGoogleCredentialsRequest
 * and AuthEnvelope to their serializers, and each type is identified by its serial name.
 */
package com.tormetor.android.stocks.common.domain.model.auth

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
object RegisterCredentialsRequestSerializerProvider : () -> KSerializer<*> {

    override fun invoke(): KSerializer<*> {
        // Classes and serializers are paired by array position, so both arrays must keep the same
        // length and order. Each call builds a new serializer.
        return SealedClassSerializer(
            serialName = "com.tormetor.android.stocks.common.domain.model.auth.RegisterCredentialsRequest",
            baseClass = AuthBaseEnvelope::class,
            subclasses = arrayOf(
                RegisterGoogleCredentialsRequest::class,
                AuthEnvelope::class
            ),
            subclassSerializers = arrayOf(
                RegisterGoogleCredentialsRequest.serializer(),
                RegisterAnonymousCredentialsRequestSerializer
            )
        )
    }
}
