/*
 * Encodes and decodes an UnknownEntry as a two-element structure with the serial name unknown,
 * holding only a creation DateTime and an envelopId string and no content element. The date uses
 * the serializer at UnknownEntry.childSerializers[0] and the id uses a plain string element.
 * Decoding passes a two-bit mask of the elements it read to the UnknownEntry constructor, along
 * with values that may be null.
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
object UnknownEntrySerializer : GeneratedSerializer<UnknownEntry> {
    override fun deserialize(decoder: Decoder): UnknownEntry {
        var creationDate: DateTime? = null
        var envelopId: String? = null
        // bit mask of the decoded elements
        var seen = 0
        decoder.beginStructure(descriptor).run {
            decodeSequentially()
            loop@ while (true) {
                // Because only indices 0 and 1 are declared, any content-like third element
                // reported by the format as index 2 throws UnknownFieldException here.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The cast to DateTime? throws ClassCastException if the child serializer
                        // yields a different type.
                        creationDate = decodeSerializableElement(
                            descriptor, 0, UnknownEntry.childSerializers[0], creationDate
                        ) as DateTime?
                        seen = seen or 1
                    }
                    1 -> {
                        envelopId = decodeStringElement(descriptor, 1)
                        // Bit 1 marks the date and bit 2 the id; both present gives seen = 3.
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        return UnknownEntry(seen, creationDate, envelopId)
    }

    override fun serialize(encoder: Encoder, value: UnknownEntry) {
        encoder.beginStructure(descriptor).run {
            // The unchecked cast to KSerializer<Any?> lets the DateTime be written through a
            // serializer whose element type is not declared here.
            encodeSerializableElement(
                descriptor, 0, UnknownEntry.childSerializers[0] as KSerializer<Any?>, value.creationDate
            )
            encodeStringElement(descriptor, 1, value.envelopId)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(UnknownEntry.childSerializers[0], StringSerializer)

    /**
     * The serial name unknown is used as the class discriminator value in polymorphic encoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("unknown", this, 2).apply {
        addElement("creationDate", false)
        addElement("envelopId", false)
    }
}
