/*
 * Converts CashCorporateActionEntry to and from three elements: creationDate, envelopId, and a
 * CashCorpAction stored under the name content. serialize writes the elements in index order and
 * delegates the payload to CashCorpActionSerializer. deserialize reads indices in any order and
 * collects a presence mask for the constructor. The descriptor, childSerializers() and both
 * methods must agree on which index holds which property.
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
object CashCorporateActionEntrySerializer : GeneratedSerializer<CashCorporateActionEntry> {

    override fun serialize(encoder: Encoder, value: CashCorporateActionEntry) {
        val connectedSerialDescriptor = descriptor
        val encoder1 = encoder.beginStructure(connectedSerialDescriptor)

        with(encoder1) {
            // The creationDate serializer comes from the entry class's childSerializers array, so
            // the date format is set there, not here.
            this.encodeSerializableElement(connectedSerialDescriptor, 0, CashCorporateActionEntry.childSerializers[0], value.creationDate)
            this.encodeStringElement(connectedSerialDescriptor, 1, value.envelopId)
            // CashCorpActionSerializer writes its eight fields as a nested structure inside this
            // one.
            this.encodeSerializableElement(connectedSerialDescriptor, 2, CashCorpActionSerializer, value.cashCorpAction)
            endStructure(connectedSerialDescriptor)
        }
    }

    override fun deserialize(decoder: Decoder): CashCorporateActionEntry {
        val connectedSerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(connectedSerialDescriptor)

        val serializers = CashCorporateActionEntry.childSerializers
        var creationDate: org.joda.time.DateTime? = null
        // One bit per element that has been read
        var fieldMask = 0
        var envelopId: String? = null
        var cashCorpAction: CashCorpAction? = null

        with(compositeDecoder) {
            decodeSequentially()
            // Runs until DECODE_DONE. Any index other than 0, 1 or 2 throws UnknownFieldException
            // rather than being skipped.
            while (true) {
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
                        cashCorpAction = decodeSerializableElement(connectedSerialDescriptor, 2, CashCorpActionSerializer, cashCorpAction)
                        fieldMask = fieldMask or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(connectedSerialDescriptor)
        }

        // Absent elements reach the constructor as null with their bit clear. For example, a
        // record lacking envelopId yields 1 or 4 = 5.
        return CashCorporateActionEntry(fieldMask, creationDate, envelopId, cashCorpAction)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 2 is CashCorpActionSerializer, matching the serializer both serialize and
        // deserialize use for the payload.
        return arrayOf(CashCorporateActionEntry.childSerializers[0], String.serializer(), CashCorpActionSerializer)
    }

    override val descriptor: SerialDescriptor

    init {
        // cash_deposit is the serial name formats see for this type, for example as a polymorphic
        // discriminator. It is not derived from the class name.
        val serialDescriptor = PluginGeneratedSerialDescriptor("cash_deposit", CashCorporateActionEntrySerializer, 3)
        serialDescriptor.addElement("creationDate", false)
        serialDescriptor.addElement("envelopId", false)
        serialDescriptor.addElement("content", false)
        descriptor = serialDescriptor
    }
}
