/*
 * Converts PromoEntry to and from three elements: creationDate, envelopId, and a CashCorrection
 * stored under the name content. serialize writes indices 0 to 2 in order. deserialize accepts
 * them in any order and records each in a bit mask for the constructor.
 * PromoRollbackEntrySerializer uses the same layout and CashCorrectionSerializer, so the serial
 * name promo is what tells the two apart.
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
object PromoEntrySerializer : GeneratedSerializer<PromoEntry> {

    override fun serialize(encoder: Encoder, value: PromoEntry) {
        val connectedSerialDescriptor = descriptor
        val encoder1 = encoder.beginStructure(connectedSerialDescriptor)

        with(encoder1) {
            // creationDate is encoded with PromoEntry.childSerializers[0], so the DateTime format
            // lives with the entry class.
            this.encodeSerializableElement(connectedSerialDescriptor, 0, PromoEntry.childSerializers[0], value.creationDate)
            this.encodeStringElement(connectedSerialDescriptor, 1, value.envelopId)
            // The cash correction payload is nested under the element name content.
            this.encodeSerializableElement(connectedSerialDescriptor, 2, CashCorrectionSerializer, value.cashCorrection)
            endStructure(connectedSerialDescriptor)
        }
    }

    override fun deserialize(decoder: Decoder): PromoEntry {
        val connectedSerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(connectedSerialDescriptor)

        val serializers = PromoEntry.childSerializers
        var creationDate: org.joda.time.DateTime? = null
        // One bit per element that has been read
        var fieldMask = 0
        var envelopId: String? = null
        var cashCorrection: CashCorrection? = null

        with(compositeDecoder) {
            decodeSequentially()
            while (true) {
                // DECODE_DONE ends the loop. Any other index outside 0 to 2 raises
                // UnknownFieldException instead of being ignored.
                val index = decodeElementIndex(connectedSerialDescriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The cast is needed because the serializer array is not typed to
                        // DateTime.
                        creationDate = decodeSerializableElement(connectedSerialDescriptor, 0, serializers[0], creationDate) as DateTime?
                        fieldMask = fieldMask or 1
                    }
                    1 -> {
                        envelopId = decodeStringElement(connectedSerialDescriptor, 1)
                        fieldMask = fieldMask or 2
                    }
                    2 -> {
                        cashCorrection = decodeSerializableElement(connectedSerialDescriptor, 2, CashCorrectionSerializer, cashCorrection)
                        fieldMask = fieldMask or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(connectedSerialDescriptor)
        }

        // Missing elements arrive as null with their bit clear. For example, only envelopId gives
        // mask 2.
        return PromoEntry(fieldMask, creationDate, envelopId, cashCorrection)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order is date, string, CashCorrectionSerializer, matching the element indices in
        // serialize and deserialize.
        return arrayOf(PromoEntry.childSerializers[0], String.serializer(), CashCorrectionSerializer)
    }

    override val descriptor: SerialDescriptor

    init {
        // promo is the serial name formats use for this type, for example as a polymorphic
        // discriminator.
        val serialDescriptor = PluginGeneratedSerialDescriptor("promo", PromoEntrySerializer, 3)
        serialDescriptor.addElement("creationDate", false)
        serialDescriptor.addElement("envelopId", false)
        serialDescriptor.addElement("content", false)
        descriptor = serialDescriptor
    }
}
