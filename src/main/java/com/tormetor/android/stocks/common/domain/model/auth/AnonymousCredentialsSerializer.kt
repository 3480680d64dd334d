/*
 * Serializes an AuthPayload that has no fields. Encoding writes an empty structure. Decoding opens
 * the structure, reads indexes until the end marker, and throws on any element it finds.
 */
package com.tormetor.android.stocks.common.domain.model.auth

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AnonymousCredentialsSerializer : GeneratedSerializer<AuthPayload> {

    /**
     * With zero elements declared, every element index a decoder reports counts as unknown.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.tormetor.android.stocks.common.domain.model.auth.RegisterAnonymousCredentialsRequest.AnonymousCredentials",
        generatedSerializer = this,
        elementsCount = 0
    )

    override fun childSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(decoder: Decoder): AuthPayload {
        val descriptor = descriptor
        val struct = decoder.beginStructure(descriptor)
        struct.decodeSequentially()

        var local = true
        while (local) {
            val idx = struct.decodeElementIndex(descriptor)
            // -1 is the end-of-structure marker, so an empty input leaves the loop at once.
            if (idx != -1) {
                throw UnknownFieldException(idx)
            } else {
                local = false
            }
        }

        struct.endStructure(descriptor)
        // Every decoded value is the same AuthPayload(0), whatever the input held.
        return AuthPayload(0)
    }

    /**
     * The value passed in is never read, so every payload encodes to the same empty structure.
     */
    override fun serialize(encoder: Encoder, value: AuthPayload) {
        val descriptor = descriptor
        val struct = encoder.beginStructure(descriptor)

        struct.endStructure(descriptor)
    }
}
