/*
 * Converts ProductStats to and from any kotlinx.serialization format through a two-element
 * descriptor, todayHigh at index 0 and todayLow at index 1. Both elements are nullable BigMoney
 * values handled by BigMoneySerializer, and childSerializers, deserialize and serialize all rely
 * on that same index order. Decoding reads elements by index until the decoder signals the end,
 * then builds ProductStats from what it read. Encoding always writes both elements, nulls
 * included. The file-level suppression is what allows the use of library-internal types such as
 * PluginGeneratedSerialDescriptor and GeneratedSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tormetor.android.stocks.common.domain.model.security

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import money.exchange.BigMoneySerializer

@OptIn(InternalSerializationApi::class)
@Suppress("SimplifyBooleanWithConstants", "RedundantVisibilityModifier")
public object ProductStatsSerializer : GeneratedSerializer<ProductStats> {
    /**
     * Built once when the object is created; the serial name and the element names are what
     * formats such as JSON use as keys.
     */
    public override val descriptor: SerialDescriptor = run {
        val elementsCount = 2
        val serialName = "com.tormetor.android.stocks.common.domain.model.security.ProductStats"
        val serial = ProductStatsSerializer
        val generatedSerialDescriptor = PluginGeneratedSerialDescriptor(
            serialName,
            serial,
            elementsCount
        )

        // The false flag makes the element non-optional in the descriptor, but deserialize below
        // does not enforce its presence.
        generatedSerialDescriptor.addElement("todayHigh", false)
        generatedSerialDescriptor.addElement("todayLow", false)

        generatedSerialDescriptor
    }


    @Suppress("UNCHECKED_CAST", "ArrayInDataClass")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Array positions must match the descriptor indices; the nullable wrappers state that both
        // fields accept null.
        val blockreturn = arrayOf<KSerializer<*>>(BigMoneySerializer.nullable, BigMoneySerializer.nullable)
        return blockreturn
    }

    override fun deserialize(decoder: Decoder): ProductStats {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        // The return value is discarded, so decoding always goes through the index-driven loop
        // below.
        compositeDecoder.decodeSequentially()
        // Each set bit marks an element that was read from the input.
        var bitMask0 = 0
        var local0: BigMoney? = null
        var local1: BigMoney? = null
        var `input$iv` = true
        var `index$iv` = 0
        // decodeElementIndex returns -1 once the structure is exhausted, which ends the loop; each
        // other index fills one local.
        loop@ while (`input$iv`) {
            `index$iv` = compositeDecoder.decodeElementIndex(serialDesc)
            onBranch@ when (`index$iv`) {
                -1 -> `input$iv` = false
                0 -> {
                    // The current local is passed in as the previous value, so a repeated key is
                    // decoded again and the later result is kept.
                    local0 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, BigMoneySerializer, local0)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    local1 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, BigMoneySerializer, local1)
                    bitMask0 = bitMask0 or 0x00000002
                }
                else -> throw UnknownFieldException(`index$iv`)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // bitMask0 is not checked, so a missing todayHigh or todayLow becomes null and no
        // missing-field exception is thrown.
        return ProductStats(local0, local1)
    }

    /**
     * The body is empty; a call has no effect beyond making sure the object and its descriptor
     * have been created.
     */
    fun initialize() {
    }
    
    override fun serialize(encoder: Encoder, value: ProductStats) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        val output = compositeEncoder
        val its = value
        // There is no shouldEncodeElementDefault check, so null values are written out explicitly
        // rather than omitted.
        output.encodeNullableSerializableElement(serialDesc, 0, BigMoneySerializer, its.todayHigh)
        output.encodeNullableSerializableElement(serialDesc, 1, BigMoneySerializer, its.todayLow)
        compositeEncoder.endStructure(serialDesc)
    }
}
