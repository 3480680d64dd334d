/*
 * Converts DividendReversalEntry to and from three elements: creationDate, envelopId, and a
 * Dividend stored under the name content. It writes the same element layout with the same
 * DividendSerializer as DividendEntrySerializer, so the two types differ only by serial name.
 * serialize emits indices 0 to 2 in order. deserialize reads them in any order and records each
 * one in a bit mask for the constructor.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import org.joda.time.DateTime

@OptIn(InternalSerializationApi::class)
object DividendReversalEntrySerializer : GeneratedSerializer<DividendReversalEntry> {

    override fun serialize(encoder: Encoder, value: DividendReversalEntry) {
        val connectedSerialDescriptor = descriptor
        val encoder1 = encoder.beginStructure(connectedSerialDescriptor)

        with(encoder1) {
            // creationDate uses the serializer from DividendReversalEntry.childSerializers[0], so
            // its encoding is defined by that class.
            this.encodeSerializableElement(connectedSerialDescriptor, 0, DividendReversalEntry.childSerializers[0], value.creationDate)
            this.encodeStringElement(connectedSerialDescriptor, 1, value.envelopId)
            // The payload uses the same DividendSerializer as a plain dividend entry.
            this.encodeSerializableElement(connectedSerialDescriptor, 2, DividendSerializer, value.dividend)
            endStructure(connectedSerialDescriptor)
        }
    }

    override fun deserialize(decoder: Decoder): DividendReversalEntry {
        val connectedSerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(connectedSerialDescriptor)

        val serializers = DividendReversalEntry.childSerializers
        var creationDate: org.joda.time.DateTime? = null
        // One bit per element that has been read
        var fieldMask = 0
        var envelopId: String? = null
        var dividend: Dividend? = null

        with(compositeDecoder) {
            decodeSequentially()
            while (true) {
                // The loop stops only on DECODE_DONE. Any index besides 0, 1 and 2 raises
                // UnknownFieldException.
                val index = decodeElementIndex(connectedSerialDescriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The cast is needed because serializers[0] is not typed to DateTime.
                        creationDate = decodeSerializableElement(connectedSerialDescriptor, 0, serializers[0], creationDate) as DateTime?
                        fieldMask = fieldMask or 1
                    }
                    1 -> {
                        envelopId = decodeStringElement(connectedSerialDescriptor, 1)
                        fieldMask = fieldMask or 2
                    }
                    2 -> {
                        dividend = decodeSerializableElement(connectedSerialDescriptor, 2, DividendSerializer, dividend)
                        fieldMask = fieldMask or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(connectedSerialDescriptor)
        }

        // A complete record gives mask 1 or 2 or 4 = 7. Each missing element clears its bit and
        // arrives as null.
        return DividendReversalEntry(fieldMask, creationDate, envelopId, dividend)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 2 must stay DividendSerializer to match serialize and deserialize.
        return arrayOf(DividendReversalEntry.childSerializers[0], String.serializer(), DividendSerializer)
    }

    override val descriptor: SerialDescriptor

    init {
        // dividend_reversal is the only thing separating this record from a dividend entry in the
        // encoded form, for example as the class discriminator in polymorphic JSON.
        val serialDescriptor = PluginGeneratedSerialDescriptor("dividend_reversal", DividendReversalEntrySerializer, 3)
        serialDescriptor.addElement("creationDate", false)
        serialDescriptor.addElement("envelopId", false)
        serialDescriptor.addElement("content", false)
        descriptor = serialDescriptor
    }
}
