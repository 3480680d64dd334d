/*
 * Converts a Ready value to and from a one-element structure whose only field, "type", holds an
 * AccountType. That value is handled by the serializer at Ready.childSerializers[0]. The
 * descriptor's serial name is "READY", and the descriptor carries a ClassDiscriminator class
 * annotation. This serializer never reads that annotation itself, so its effect depends on
 * whatever inspects the descriptor. Deserialization throws MissingFieldException when "type" is
 * absent.
 */
package com.tormetor.android.stocks.common.domain.model.user

import com.tormetor.android.stocks.common.domain.model.order.ClassDiscriminator
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ReadySerializer : GeneratedSerializer<Ready> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("READY", this, 1).also {
        it.addElement("type", false)
        it.pushClassAnnotation(ClassDiscriminator("status", 1)
        )
    }

    /**
     * The same companion entry is used for the element list, for decoding and for encoding, so
     * replacing it here alone would leave the other two out of step.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Ready.childSerializers[0])

    override fun deserialize(decoder: Decoder): Ready {
        var cursor = 0
        var type: AccountType? = null
        val struct = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    cursor = cursor or (1 shl 0)
                    // The current value of type is passed back as the previous value, so a
                    // repeated "type" key is decoded with the earlier result available. The
                    // unchecked cast relies on Ready.childSerializers[0] being an AccountType
                    // serializer.
                    type = struct.decodeSerializableElement(descriptor, index, Ready.childSerializers[0] as KSerializer<AccountType>, type)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        if (cursor != 0b01) {
            // The mask has a single bit, so whenever it is unset the computed index is 0 and the
            // reported name is "type".
            val missField = arrayOf("type")[(cursor.inv() and 0b01).countTrailingZeroBits()]
            throw MissingFieldException(missField, descriptor.serialName)
        }
        return Ready(type!!)
    }

    override fun serialize(encoder: Encoder, value: Ready) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeSerializableElement(descriptor, 0, Ready.childSerializers[0] as KSerializer<AccountType>, value.type)
        struct.endStructure(descriptor)
    }
}
