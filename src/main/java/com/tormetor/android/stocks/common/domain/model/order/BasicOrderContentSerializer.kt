/*
 * Hand-written serializer for BasicOrderContent in the shape the serialization plugin generates.
 * Decoding reads elements by index into local slots, checks that fee and tradingType arrived, and
 * turns a missing collar into an empty list. Encoding writes the elements back in index order.
 * Both directions take element serializers from BasicOrderContent.childSerializers, so its indexes
 * 0, 1 and 2 must stay aligned with fee, tradingType and collar.
 */
package com.tormetor.android.stocks.common.domain.model.order

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonClassDiscriminator

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BasicOrderContentSerializer
    : GeneratedSerializer<BasicOrderContent> {

    // Serial name BASIC with three elements, of which only collar is optional; the class-level
    // discriminator annotation makes tradingType the JSON key for the type tag.
    override val descriptor = PluginGeneratedSerialDescriptor(
        "BASIC",
        BasicOrderContentSerializer,
        3,
    ).apply {
        addElement("fee", false)
        addElement("tradingType", false)
        addElement("collar", true)
        pushClassAnnotation(JsonClassDiscriminator("tradingType"))
    }

    override fun deserialize(decoder: Decoder): BasicOrderContent {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        val children = BasicOrderContent.childSerializers

        composite.decodeSequentially()

        var feeDescriptor: Fee? = null
        var tradingTypeDescriptor: TradingType? = null
        var collarDescriptor: List<OrderMarketCollar>? = null
        // Bitmask of decoded elements: fee sets 1, tradingType 2, collar 4. For input with only
        // fee and collar, seen is 5, and 5 and 3 is 1, so the required-field check below fails.
        var seen = 0

        loop@ while (true) {
            val i = composite.decodeElementIndex(desc)
            when {
                i == -1 -> break@loop
                i == 0 -> {
                    // A repeated key decodes again with the earlier value passed in, and the new
                    // result replaces it.
                    feeDescriptor = composite.decodeSerializableElement(desc, 0, children[0], feeDescriptor) as Fee
                    seen = seen or 1
                }

                i == 1 -> {
                    tradingTypeDescriptor =
                        composite.decodeSerializableElement(desc, 1, children[1], tradingTypeDescriptor) as TradingType
                    seen = seen or 2
                }

                i == 2 -> {
                    collarDescriptor =
                        composite.decodeSerializableElement(desc, 2, children[2], collarDescriptor) as List<OrderMarketCollar>
                    seen = seen or 4
                }

                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)

        // fee and tradingType are required
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, desc)
        }

        // Both non-null assertions hold because the bitmask check above already proved both fields
        // were read.
        return BasicOrderContent(
            feeDescriptor!!,
            tradingTypeDescriptor!!,
            collarDescriptor ?: emptyList()
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val children = BasicOrderContent.childSerializers
        return arrayOf(children[0], children[1], children[2])
    }

    override fun serialize(encoder: Encoder, value: BasicOrderContent) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val children = BasicOrderContent.childSerializers

        composite.encodeSerializableElement(desc, 0, children[0], value.fee)
        composite.encodeSerializableElement(desc, 1, children[1], value.tradingType)

        // Collar is written only when it is non-empty or the encoder asks for default-valued
        // elements, so an empty list is normally left out and comes back as the default on
        // decoding.
        val isSourceIgnored = composite.shouldEncodeElementDefault(desc, 2)
        if (isSourceIgnored || value.collar != emptyList<OrderMarketCollar>()) {
            composite.encodeSerializableElement(desc, 2, children[2], value.collar)
        }

        composite.endStructure(desc)
    }

}
