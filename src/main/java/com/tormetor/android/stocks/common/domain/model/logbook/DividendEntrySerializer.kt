/*
 * Converts DividendEntry to and from three elements: creationDate, envelopId, and a Dividend
 * stored under the name content. serialize writes them in index order, delegating the payload to
 * DividendSerializer. deserialize accepts indices in any order and builds a bit mask of those it
 * saw. The descriptor from init and childSerializers() must list the same three indices as both
 * methods.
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
object DividendEntrySerializer : GeneratedSerializer<DividendEntry> {

    override fun serialize(encoder: Encoder, value: DividendEntry) {
        val connectedSerialDescriptor = descriptor
        val encoder1 = encoder.beginStructure(connectedSerialDescriptor)

        with(encoder1) {
            // creationDate goes through the entry class's own serializer at childSerializers[0],
            // so its DateTime format is decided there.
            this.encodeSerializableElement(connectedSerialDescriptor, 0, DividendEntry.childSerializers[0], value.creationDate)
            this.encodeStringElement(connectedSerialDescriptor, 1, value.envelopId)
            // The Dividend payload is written as a nested structure under the element name
            // content.
            this.encodeSerializableElement(connectedSerialDescriptor, 2, DividendSerializer, value.dividend)
            endStructure(connectedSerialDescriptor)
        }
    }

    override fun deserialize(decoder: Decoder): DividendEntry {
        val connectedSerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(connectedSerialDescriptor)

        val serializers = DividendEntry.childSerializers
        var creationDate: org.joda.time.DateTime? = null
        // One bit per element that has been read
        var fieldMask = 0
        var envelopId: String? = null
        var dividend: Dividend? = null

        with(compositeDecoder) {
            decodeSequentially()
            while (true) {
                // Elements can come in any order until DECODE_DONE. An index outside 0 to 2 throws
                // UnknownFieldException.
                val index = decodeElementIndex(connectedSerialDescriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The cast is needed because the array entry is not typed to DateTime.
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

        // Elements that were never read stay null with bit clear. For example, only dividend
        // present gives mask 4, with creationDate and envelopId null.
        return DividendEntry(fieldMask, creationDate, envelopId, dividend)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index order is date, string, dividend, matching the addElement calls in init.
        return arrayOf(DividendEntry.childSerializers[0], String.serializer(), DividendSerializer)
    }

    override val descriptor: SerialDescriptor

    init {
        // The serial name dividend, rather than the class name, is what formats use to identify
        // this type.
        val serialDescriptor = PluginGeneratedSerialDescriptor("dividend", DividendEntrySerializer, 3)
        serialDescriptor.addElement("creationDate", false)
        serialDescriptor.addElement("envelopId", false)
        serialDescriptor.addElement("content", false)
        descriptor = serialDescriptor
    }
}
