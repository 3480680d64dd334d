/*
 * Converts PromoRollbackEntry to and from three elements: creationDate, envelopId, and a
 * CashCorrection stored under the name content. It has the same layout and payload serializer as
 * PromoEntrySerializer, so the encoded forms differ only in the serial name promo_rollback.
 * serialize writes indices in order. deserialize reads them in any order, keeps a bit per index
 * seen, and passes the mask with the possibly-null values to the constructor.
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

@OptIn(InternalSerializationApi::class)
object PromoRollbackEntrySerializer : GeneratedSerializer<PromoRollbackEntry> {

    override fun serialize(encoder: Encoder, value: PromoRollbackEntry) {
        val connectedSerialDescriptor = descriptor
        val encoder1 = encoder.beginStructure(connectedSerialDescriptor)

        with(encoder1) {
            // The date serializer comes from PromoRollbackEntry.childSerializers, so its format is
            // defined by that class.
            this.encodeSerializableElement(connectedSerialDescriptor, 0, PromoRollbackEntry.childSerializers[0], value.creationDate)
            this.encodeStringElement(connectedSerialDescriptor, 1, value.envelopId)
            // The same CashCorrectionSerializer as promo entries writes the payload.
            this.encodeSerializableElement(connectedSerialDescriptor, 2, CashCorrectionSerializer, value.cashCorrection)
            endStructure(connectedSerialDescriptor)
        }
    }

    override fun deserialize(decoder: Decoder): PromoRollbackEntry {
        val connectedSerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(connectedSerialDescriptor)

        val serializers = PromoRollbackEntry.childSerializers
        var creationDate: org.joda.time.DateTime? = null
        // One bit per element that has been read
        var fieldMask = 0
        var envelopId: String? = null
        var cashCorrection: CashCorrection? = null

        with(compositeDecoder) {
            decodeSequentially()
            while (true) {
                // Loops until DECODE_DONE. Indices other than 0, 1 and 2 throw
                // UnknownFieldException.
                val index = decodeElementIndex(connectedSerialDescriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The cast is needed because the serializer array is not typed to
                        // DateTime.
                        creationDate = decodeSerializableElement(connectedSerialDescriptor, 0, serializers[0], creationDate) as org.joda.time.DateTime?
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

        // All three elements give mask 7. A missing element leaves its bit clear and its value
        // null; for example, no cashCorrection gives 3.
        return PromoRollbackEntry(fieldMask, creationDate, envelopId, cashCorrection)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 2 must match the CashCorrectionSerializer used in serialize and deserialize.
        return arrayOf(PromoRollbackEntry.childSerializers[0], String.serializer(), CashCorrectionSerializer)
    }

    override val descriptor: SerialDescriptor

    init {
        // promo_rollback is the serial name that separates this record from a promo entry in the
        // encoded form.
        val serialDescriptor = PluginGeneratedSerialDescriptor("promo_rollback", PromoRollbackEntrySerializer, 3)
        serialDescriptor.addElement("creationDate", false)
        serialDescriptor.addElement("envelopId", false)
        serialDescriptor.addElement("content", false)
        descriptor = serialDescriptor
    }
}
