/*
 * Reads and writes a Logbook as a one-element structure whose element logbookEntry is a
 * List<LogbookEntry>, using the serializer stored at Logbook.childSerializers[0] both ways.
 * Decoding records in a one-bit mask whether the list appeared, and passes the mask and the list
 * to the Logbook constructor. Each list item is handled entirely by that child serializer.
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

@OptIn(InternalSerializationApi::class)
object LogbookSerializer : GeneratedSerializer<Logbook> {
    override fun deserialize(decoder: Decoder): Logbook {
        var logbookEntries: List<LogbookEntry>? = null
        // bit mask of the decoded elements
        var seen = 0
        decoder.beginStructure(descriptor).run {
            decodeSequentially()
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The cast to List<LogbookEntry>? checks only that the value is a List,
                        // because the element type is erased at runtime; an item of the wrong type
                        // surfaces only when it is used.
                        logbookEntries = decodeSerializableElement(
                            descriptor, 0, Logbook.childSerializers[0], logbookEntries
                        ) as List<LogbookEntry>?
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        return Logbook(seen, logbookEntries)
    }

    override fun serialize(encoder: Encoder, value: Logbook) {
        encoder.beginStructure(descriptor).run {
            // The unchecked cast to KSerializer<Any?> allows value.logbookEntry to be passed
            // without a declared element type.
            encodeSerializableElement(descriptor, 0, Logbook.childSerializers[0] as KSerializer<Any?>, value.logbookEntry)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Logbook.childSerializers[0])

    /**
     * Index 0 is named logbookEntry; that key must match the element name used wherever the
     * logbook is stored.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.common.domain.model.logbook.Logbook", this, 1
    ).apply {
        addElement("logbookEntry", false)
    }
}
