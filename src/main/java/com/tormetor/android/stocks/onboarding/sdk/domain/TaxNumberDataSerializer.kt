/*
 * Converts TaxNumberData to and from a two-element structure: taxNumber as a nullable string and
 * secondaryTaxNumber through SecondaryTaxNumberSerializer. serialize writes both elements in index
 * order. deserialize reads them in any order, marks each one it sees in a bitmask, and rejects
 * input that lacks either element, although either value may be null.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain

import com.tormetor.android.stocks.common.domain.model.onboarding.SecondaryTaxNumber
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import app.taxnumber.SecondaryTaxNumberSerializer

@OptIn(InternalSerializationApi::class)
object TaxNumberDataSerializer : GeneratedSerializer<TaxNumberData> {
    /**
     * Built once in init; indices 0 and 1 there must match the encode and decode calls below.
     */
    override val descriptor: SerialDescriptor
    
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData", this, 2)
        serialDesc.addElement("taxNumber", false)
        serialDesc.addElement("secondaryTaxNumber", false)
        descriptor = serialDesc
    }
    
    /**
     * Index order matches the descriptor, and both elements are nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable, 
            SecondaryTaxNumberSerializer.nullable)
    }
    
    override fun serialize(encoder: Encoder, obj: TaxNumberData) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeNullableSerializableElement(descriptor, 0, String.serializer(), obj.taxNumber)
        beginStructure.encodeNullableSerializableElement(descriptor, 1, SecondaryTaxNumberSerializer, obj.secondaryTaxNumber)
        beginStructure.endStructure(descriptor)
    }
    
    override fun deserialize(decoder: Decoder): TaxNumberData {
        val beginStructure = decoder.beginStructure(descriptor)
        beginStructure.decodeSequentially()
        // Bit 0x1 marks taxNumber and bit 0x2 marks secondaryTaxNumber; for example, input with
        // only "taxNumber" ends at 0x1.
        var index0 = 0
        var local0: String? = null
        var local1: SecondaryTaxNumber? = null
        var i = 0
        var continue0 = true
        while (continue0) {
            // Indices other than 0 and 1 throw UnknownFieldException; DECODE_DONE ends the loop.
            i = beginStructure.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> continue0 = false
                0 -> {
                    index0 = index0 or 0x1
                    local0 = beginStructure.decodeNullableSerializableElement(descriptor, i, String.serializer(), local0)
                }
                1 -> {
                    index0 = index0 or 0x2
                    // Passing local1 as the previous value means a repeated key is decoded again
                    // over the earlier result.
                    local1 = beginStructure.decodeNullableSerializableElement(descriptor, i, SecondaryTaxNumberSerializer, local1)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        beginStructure.endStructure(descriptor)
        // Both elements are required.
        if ((index0 and 0x3) != 0x3) {
            // For example, with index0 at 0x1, 0x1 and 0x3 gives 0x1, which is not 0x3, so the
            // exception reports secondaryTaxNumber as missing.
            throwMissingFieldException(index0, 0x3, descriptor)
        }
        return TaxNumberData(local0, local1)
    }
}
