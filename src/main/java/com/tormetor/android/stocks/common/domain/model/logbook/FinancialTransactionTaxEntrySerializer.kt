/*
 * Converts FTTEntry to and from three elements: creationDate, envelopId, and a
 * FinancialTransactionTax stored under the name content. serialize writes the elements in index
 * order between beginStructure and endStructure. deserialize takes indices in any order and tracks
 * which ones arrived in a bit mask passed to the FTTEntry constructor. The descriptor,
 * childSerializers() and both methods share the same index for each property.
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
object FinancialTransactionTaxEntrySerializer : GeneratedSerializer<FTTEntry> {

    override fun serialize(encoder: Encoder, value: FTTEntry) {
        val connectedSerialDescriptor = descriptor
        val encoder1 = encoder.beginStructure(connectedSerialDescriptor)

        with(encoder1) {
            // The date serializer is taken from FTTEntry.childSerializers, the same entry that
            // childSerializers() returns at index 0.
            this.encodeSerializableElement(connectedSerialDescriptor, 0, FTTEntry.childSerializers[0], value.creationDate)
            this.encodeStringElement(connectedSerialDescriptor, 1, value.envelopId)
            // FinancialTransactionTaxSerializer writes the tax payload as a nested structure.
            this.encodeSerializableElement(connectedSerialDescriptor, 2, FinancialTransactionTaxSerializer, value.financialTransactionTax)
            endStructure(connectedSerialDescriptor)
        }
    }

    override fun deserialize(decoder: Decoder): FTTEntry {
        val connectedSerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(connectedSerialDescriptor)

        val serializers = FTTEntry.childSerializers
        var creationDate: org.joda.time.DateTime? = null
        // One bit per element that has been read
        var fieldMask = 0
        var envelopId: String? = null
        var financialTransactionTax: FinancialTransactionTax? = null

        with(compositeDecoder) {
            decodeSequentially()
            while (true) {
                // Reads until DECODE_DONE. An index outside 0 to 2 throws UnknownFieldException.
                val index = decodeElementIndex(connectedSerialDescriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The cast is needed because the array element is not typed to DateTime.
                        creationDate = decodeSerializableElement(connectedSerialDescriptor, 0, serializers[0], creationDate) as DateTime?
                        fieldMask = fieldMask or 1
                    }
                    1 -> {
                        envelopId = decodeStringElement(connectedSerialDescriptor, 1)
                        fieldMask = fieldMask or 2
                    }
                    2 -> {
                        financialTransactionTax = decodeSerializableElement(connectedSerialDescriptor, 2, FinancialTransactionTaxSerializer, financialTransactionTax)
                        fieldMask = fieldMask or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(connectedSerialDescriptor)
        }

        // Each seen element sets its bit. For example, creationDate and the tax without envelopId
        // give 1 or 4 = 5, with envelopId null.
        return FTTEntry(fieldMask, creationDate, envelopId, financialTransactionTax)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(FTTEntry.childSerializers[0], String.serializer(), FinancialTransactionTaxSerializer)
    }

    override val descriptor: SerialDescriptor

    init {
        // cash_tax_refund is the serial name formats see for this type. It is not derived from
        // FTTEntry.
        val serialDescriptor = PluginGeneratedSerialDescriptor("cash_tax_refund", FinancialTransactionTaxEntrySerializer, 3)
        serialDescriptor.addElement("creationDate", false)
        serialDescriptor.addElement("envelopId", false)
        serialDescriptor.addElement("content", false)
        descriptor = serialDescriptor
    }
}
