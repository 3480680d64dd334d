/*
 * Serializes AuthEnvelope as a structure under the serial name "anonymous", with one optional
 * element, "credentials". That element holds an AuthPayload, which is delegated to
 * AnonymousCredentialsSerializer. The "anonymous" name is the type name the sealed serializer in
 * RegisterCredentialsRequestSerializerProvider uses for this subclass. Decoding collects element 0
 * until the end marker, and encoding can leave that element out.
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
object RegisterAnonymousCredentialsRequestSerializer : GeneratedSerializer<AuthEnvelope> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "anonymous",
        generatedSerializer = this,
        elementsCount = 1
    ).apply {
        // Being optional lets the input leave out "credentials" without the decoder failing.
        addElement(name = "credentials", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(AnonymousCredentialsSerializer)
    }

    override fun deserialize(decoder: Decoder): AuthEnvelope {
        val descriptor = descriptor
        val struct = decoder.beginStructure(descriptor)
        struct.decodeSequentially()

        // This stays null when "credentials" is absent from the input.
        var localDescriptor: AuthPayload? = null
        var local = true
        while (local) {
            val idx = struct.decodeElementIndex(descriptor)
            if (idx != -1) {
                when (idx) {
                    // previousValue passes on any earlier value, so a repeated key is decoded on
                    // top of it.
                    0 -> localDescriptor = struct.decodeSerializableElement(
                        descriptor,
                        index = 0,
                        deserializer = AnonymousCredentialsSerializer,
                        previousValue = localDescriptor
                    )

                    else -> throw UnknownFieldException(idx)
                }
            } else {
                local = false
            }
        }

        struct.endStructure(descriptor)
        // For example, an empty object gives AuthEnvelope(0, null), and {"credentials":{}} gives
        // AuthEnvelope(1, AuthPayload(0)).
        return AuthEnvelope(if (localDescriptor != null) 1 else 0, localDescriptor)
    }

    override fun serialize(encoder: Encoder, value: AuthEnvelope) {
        val descriptor = descriptor
        val struct = encoder.beginStructure(descriptor)

        // The element is written only when the format asks for defaults or the payload differs
        // from AuthPayload(0). Otherwise it is left out, and decoding then yields a null payload.
        if (struct.shouldEncodeElementDefault(descriptor, 0) ||
            value.payload != AuthPayload(0)
        ) {
            struct.encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = AnonymousCredentialsSerializer,
                value = value.payload
            )
        }

        struct.endStructure(descriptor)
    }
}
