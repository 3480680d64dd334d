/*
 * Encodes and decodes an InterestOnCashEntry as a three-element structure with the serial name
 * interest.cash, holding a creation DateTime, an envelopId string, and an InterestOnCash under the
 * element name content. The nested InterestOnCash goes through InterestOnCashSerializer, and the
 * date goes through the serializer at InterestOnCashEntry.childSerializers[0]. Decoding records in
 * a bit mask which indices arrived, then calls the entry constructor with that mask and the
 * possibly null values. Because the index numbering set by the descriptor is shared by the decode
 * branches, the encode calls and childSerializers, all of them must be edited together.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import org.joda.time.DateTime

@OptIn(InternalSerializationApi::class)
object InterestOnCashEntrySerializer : GeneratedSerializer<InterestOnCashEntry> {
    override fun deserialize(decoder: Decoder): InterestOnCashEntry {
        var creationDate: DateTime? = null
        var envelopId: String? = null
        var interestOnCash: InterestOnCash? = null
        // bit mask of the decoded elements
        var seen = 0
        decoder.beginStructure(descriptor).run {
            decodeSequentially()
            // Element indices may come in any order; DECODE_DONE ends the loop, and an index other
            // than 0, 1 or 2 throws UnknownFieldException.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The cast narrows the element to DateTime?; any other runtime type throws
                        // ClassCastException here.
                        creationDate = decodeSerializableElement(descriptor,
                            0,
                            InterestOnCashEntry.childSerializers[0],
                            creationDate) as DateTime?
                        seen = seen or 1
                    }
                    1 -> {
                        envelopId = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        interestOnCash = decodeSerializableElement(descriptor, 2, InterestOnCashSerializer, interestOnCash)
                        // The mask bits are 1, 2 and 4 for indices 0, 1 and 2, so a full record
                        // gives 7 and one without content gives 3.
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        return InterestOnCashEntry(seen, creationDate, envelopId, interestOnCash)
    }

    override fun serialize(encoder: Encoder, value: InterestOnCashEntry) {
        encoder.beginStructure(descriptor).run {
            // The unchecked cast to KSerializer<Any?> lets the DateTime value go to a serializer
            // whose element type is not declared here.
            encodeSerializableElement(
                descriptor, 0, InterestOnCashEntry.childSerializers[0] as KSerializer<Any?>, value.creationDate
            )
            encodeStringElement(descriptor, 1, value.envelopId)
            encodeSerializableElement(descriptor, 2, InterestOnCashSerializer, value.interestOnCash)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(InterestOnCashEntry.childSerializers[0], StringSerializer, InterestOnCashSerializer)

    /**
     * The serial name interest.cash is used as the class discriminator value under polymorphic
     * encoding, so it must match whatever name is expected for this entry type on both the reading
     * and the writing side.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("interest.cash", this, 3).apply {
        addElement("creationDate", false)
        addElement("envelopId", false)
        addElement("content", false)
    }
}
