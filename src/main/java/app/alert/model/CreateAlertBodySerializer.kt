/*
 * Converts CreateAlertBody to and from a structure holding a single required BigMoney element
 * named alertPrice, and BigMoneySerializer handles the money itself. Decoding records whether the
 * element appeared and leaves the missing-field check to the secondary constructor of
 * CreateAlertBody.
 */
package app.alert.model

import kotlinx.serialization.descriptors.SerialDescriptor
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import money.exchange.BigMoneySerializer

public object CreateAlertBodySerializer : GeneratedSerializer<CreateAlertBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.alert.CreateAlertBody", this, 1).apply {
        addElement("alertPrice", false)
    }

    override fun deserialize(decoder: Decoder): CreateAlertBody {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var decoding = true
        var alertPrice: BigMoney? = null
        // Bit n is set once element n has been decoded.
        var seen = 0
        while(decoding) {
            // The loop runs until the decoder returns -1. Index 0 is the only element, so any
            // other index throws UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when(index) {
                -1 -> decoding = false
                0 -> {
                    alertPrice = composite.decodeSerializableElement(descriptor, 0, BigMoneySerializer, alertPrice)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // The secondary constructor tests seen and 1. Input without alertPrice leaves seen = 0, so
        // the constructor calls throwMissingFieldException with this descriptor. With seen = 1 it
        // casts the decoded price to non-null.
        return CreateAlertBody(seen, alertPrice)
    }

    override fun serialize(encoder: Encoder, value: CreateAlertBody) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Only element 0 is written, which mirrors the one-element descriptor.
        composite.encodeSerializableElement(descriptor, 0, BigMoneySerializer, value.alertPrice)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BigMoneySerializer)
}
