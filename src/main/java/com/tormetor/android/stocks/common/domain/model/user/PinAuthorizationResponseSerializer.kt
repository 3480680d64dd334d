/*
 * Converts a PinAuthorizationResponse to and from a two-element structure: "access_token" as a
 * string and "expires_in" as a long. The descriptor fixes the element indexes. The decode
 * branches, the name array, the constructor call and the encode calls all address elements by
 * those indexes, so their order must stay aligned. Deserialization records each element it sees as
 * a bit in a mask and throws when either one is absent.
 */
package com.tormetor.android.stocks.common.domain.model.user

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PinAuthorizationResponseSerializer : GeneratedSerializer<PinAuthorizationResponse> {
    /**
     * Both elements are registered with optional=false, which is why the missing-field check in
     * deserialize covers each of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.user.PinAuthorizationResponse", this, 2).also {
        it.addElement("access_token", false)
        it.addElement("expires_in", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, LongSerializer)

    override fun deserialize(decoder: Decoder): PinAuthorizationResponse {
        // Bit 0 marks access_token as seen and bit 1 marks expires_in. A repeated key sets the
        // same bit again, and the later value replaces the earlier one.
        var cursor = 0
        var accessToken: String? = null
        // The 0L starting value never reaches the result on its own, because the mask check throws
        // unless expires_in was actually decoded.
        var expiresIn = 0L
        val struct = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    cursor = cursor or (1 shl 0)
                    accessToken = struct.decodeStringElement(descriptor, index)
                }
                1 -> {
                    cursor = cursor or (1 shl 1)
                    expiresIn = struct.decodeLongElement(descriptor, index)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the required-field check, so a MissingFieldException is
        // raised only after the decoder has finished reading this object.
        struct.endStructure(descriptor)
        // Both fields are required; report the first one that was not seen
        if (cursor != 0b011) {
            // The inverted, masked cursor keeps only the unseen bits, and the lowest of them picks
            // the name. With only expires_in seen, cursor is 0b10, the masked inverse is 0b01 with
            // zero trailing bits, so "access_token" is reported.
            val missField = arrayOf("access_token", "expires_in")[(cursor.inv() and 0b011).countTrailingZeroBits()]
            throw MissingFieldException(missField, descriptor.serialName)
        }
        // The !! cannot throw here, since bit 0 being set means accessToken was assigned a
        // non-null decoded string.
        return PinAuthorizationResponse(accessToken!!, expiresIn)
    }

    override fun serialize(encoder: Encoder, value: PinAuthorizationResponse) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeStringElement(descriptor, 0, value.accessToken)
        struct.encodeLongElement(descriptor, 1, value.expiresIn)
        struct.endStructure(descriptor)
    }
}
