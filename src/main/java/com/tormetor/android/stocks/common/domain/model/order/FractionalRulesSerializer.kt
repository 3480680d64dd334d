/*
 * Converts FractionalRules to and from a four-element structure for kotlinx.serialization formats.
 * The three money amounts go through BigMoneySerializer and the decimals count is written as a
 * plain Int. serialize writes elements 0 to 3 in descriptor order. deserialize takes elements in
 * whatever order the decoder reports them, matched by index, and builds the object once the
 * decoder returns DECODE_DONE. The descriptor, childSerializers, serialize and deserialize must
 * all use the same index-to-property mapping.
 */
package com.tormetor.android.stocks.common.domain.model.order

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import money.exchange.BigMoneySerializer

@OptIn(InternalSerializationApi::class)
object FractionalRulesSerializer : GeneratedSerializer<FractionalRules> {
    /**
     * Element names are the keys that name-based formats such as JSON write. All four elements are
     * non-optional, so serialize writes every one on every call. Indices follow the addElement
     * order, 0 to 3.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.order.FractionalRules", this, 4).apply {
        addElement("minimumOrderQuantity", false)
        addElement("minimumRemainingOrderValue", false)
        addElement("minimumOrderValue", false)
        addElement("quantityDecimalsNumber", false)
    }

    /**
     * Entries must match the descriptor indices: three BigMoney elements, then the Int at index 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BigMoneySerializer, BigMoneySerializer, BigMoneySerializer, Int.serializer())

    override fun serialize(encoder: Encoder, value: FractionalRules) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, BigMoneySerializer, value.minimumOrderQuantity)
        output.encodeSerializableElement(descriptor, 1, BigMoneySerializer, value.minimumRemainingOrderValue)
        output.encodeSerializableElement(descriptor, 2, BigMoneySerializer, value.minimumOrderValue)
        output.encodeIntElement(descriptor, 3, value.quantityDecimalsNumber)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FractionalRules = decoder.decodeStructure(descriptor) {
        decodeSequentially()

        var minimumOrderQuantity: BigMoney? = null
        var minimumRemainingOrderValue: BigMoney? = null
        var minimumOrderValue: BigMoney? = null
        // An Int has no null state, so if index 3 never arrives the rules are built with 0
        // decimals.
        var quantityDecimalsNumber: Int = 0

        var flag = true
        var bitField = 0

        while (flag) {
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> flag = false
                0 -> {
                    minimumOrderQuantity = decodeSerializableElement(descriptor, 0, BigMoneySerializer, minimumOrderQuantity)
                    // Each branch sets the bit for its own index (1 shl index); reading all four
                    // elements gives 0x0F.
                    bitField = bitField or 0x00000001
                }
                1 -> {
                    minimumRemainingOrderValue = decodeSerializableElement(descriptor, 1, BigMoneySerializer, minimumRemainingOrderValue)
                    bitField = bitField or 0x00000002
                }
                2 -> {
                    minimumOrderValue = decodeSerializableElement(descriptor, 2, BigMoneySerializer, minimumOrderValue)
                    bitField = bitField or 0x00000004
                }
                3 -> {
                    quantityDecimalsNumber = decodeIntElement(descriptor, 3)
                    bitField = bitField or 0x00000008
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // A money element that was missing from the input is still null here, so its !! throws a
        // NullPointerException.
        return@decodeStructure FractionalRules(
            minimumOrderQuantity = minimumOrderQuantity!!,
            minimumRemainingOrderValue = minimumRemainingOrderValue!!,
            minimumOrderValue = minimumOrderValue!!,
            quantityDecimalsNumber = quantityDecimalsNumber
        )
    }
}
