/*
 * Converts AlertTriggerInfo to and from a two-element structure: a required DateTime trigger time
 * and a required BigMoney trigger price. The time uses the serializer held in slot 0 of
 * AlertTriggerInfo.childSerializers, and the price uses BigMoneySerializer. deserialize, serialize
 * and childSerializers all pick the same serializer for each index.
 */
package app.alert.model

import com.tormetor.android.stocks.common.domain.model.alert.AlertTriggerInfo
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
import org.joda.time.DateTime

public object AlertTriggerInfoSerializer : GeneratedSerializer<AlertTriggerInfo> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.alert.AlertTriggerInfo", this, 2).apply {
        addElement("triggeredAt", false)
        addElement("triggerPrice", false)
    }

    override fun deserialize(decoder: Decoder): AlertTriggerInfo {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // The array is read once before the loop. It is typed KSerializer<Any>, so each value
        // decoded through it needs a cast.
        val childSerializers: Array<KSerializer<Any>> = AlertTriggerInfo.childSerializers
        composite.decodeSequentially()
        var triggeredAt: DateTime? = null
        var decoding = true
        var triggerPrice: BigMoney? = null
        // Bit n is set once element n has been decoded.
        var seen = 0
        while(decoding) {
            val index = composite.decodeElementIndex(descriptor)
            when(index) {
                -1 -> decoding = false
                0 -> {
                    // The cast to DateTime makes a serializer that yields some other type fail
                    // here with a ClassCastException.
                    triggeredAt = composite.decodeSerializableElement(descriptor, 0, childSerializers[0], triggeredAt) as DateTime
                    seen = seen or 1
                }
                1 -> {
                    triggerPrice = composite.decodeSerializableElement(descriptor, 1, BigMoneySerializer, triggerPrice)
                    // Bit 2 marks the price, so with both fields present seen ends at 3.
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // A missing key leaves its holder null and its bit clear. For example, seen = 1 when only
        // triggeredAt appeared.
        return AlertTriggerInfo(seen, triggeredAt, triggerPrice)
    }

    override fun serialize(encoder: Encoder, value: AlertTriggerInfo) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, AlertTriggerInfo.childSerializers[0], value.triggeredAt)
        composite.encodeSerializableElement(descriptor, 1, BigMoneySerializer, value.triggerPrice)
        composite.endStructure(descriptor)
    }

    /**
     * The index order must match the descriptor: the time serializer first, the price serializer
     * second.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AlertTriggerInfo.childSerializers[0], BigMoneySerializer)
}
