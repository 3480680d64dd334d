/*
 * Converts Alert values to and from any kotlinx.serialization format as a six-element structure:
 * three ID strings, a name, a BigMoney price and an optional AlertTriggerInfo. The descriptor
 * fixes each element's name and index. deserialize, serialize and childSerializers all address
 * elements by those same indices, so all four must change together. The price is handled by
 * BigMoneySerializer and the trigger info by AlertTriggerInfoSerializer.
 */
package app.alert.model

import com.tormetor.android.stocks.common.domain.model.alert.Alert
import com.tormetor.android.stocks.common.domain.model.alert.AlertTriggerInfo
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import money.exchange.BigMoneySerializer

public object AlertSerializer : GeneratedSerializer<Alert> {
    /**
     * The order of the addElement calls defines indices 0 to 5. false marks every element as
     * required, and the count 6 must match the number of addElement calls.
     */
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.alert.Alert", this, 6).apply {
        addElement("alertId", false)
        addElement("marketId", false)
        addElement("assetId", false)
        addElement("assetName", false)
        addElement("alertPrice", false)
        addElement("triggerInfo", false)
    }

    override fun deserialize(decoder: Decoder): Alert {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        // Bit n is set once element n has been decoded.
        var seen = 0
        // Each holder starts null, so a field absent from the input reaches the Alert constructor
        // as null with its bit clear in seen.
        var id: String? = null
        var marketId: String? = null
        var assetId: String? = null
        var assetName: String? = null
        var alertPrice: BigMoney? = null
        var triggerInfo: AlertTriggerInfo? = null
        var decoding = true
        while(decoding) {
            // Elements may arrive in any order. The loop dispatches on the index the decoder
            // reports until it returns -1, which marks the end of the structure.
            val index = composite.decodeElementIndex(descriptor)
            when(index) {
                -1 -> decoding = false
                0 -> {
                    id = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    marketId = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    assetId = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    assetName = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    // The price decoded so far is passed as the previous value, so a repeated key
                    // hands the format the earlier price.
                    alertPrice = composite.decodeSerializableElement(descriptor, 4, BigMoneySerializer, alertPrice)
                    seen = seen or 0x10
                }
                5 -> {
                    // Element 5 is decoded on the nullable path, so an explicit null keeps
                    // triggerInfo null yet still sets bit 0x20, unlike a missing key.
                    triggerInfo = composite.decodeNullableSerializableElement(descriptor, 5, AlertTriggerInfoSerializer, triggerInfo)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // For example, input lacking only triggerInfo gives seen = 0x1F, and Alert receives that
        // mask along with the raw values.
        return Alert(seen, id, marketId, assetId, assetName, alertPrice, triggerInfo)
    }

    override fun serialize(encoder: Encoder, value: Alert) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.marketId)
        composite.encodeStringElement(descriptor, 2, value.assetId)
        composite.encodeStringElement(descriptor, 3, value.assetName)
        composite.encodeSerializableElement(descriptor, 4, BigMoneySerializer, value.alertPrice)
        // Element 5 accepts null here, matching the nullable wrapper at the same index in
        // childSerializers.
        composite.encodeNullableSerializableElement(descriptor, 5, AlertTriggerInfoSerializer, value.triggerInfo)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, BigMoneySerializer, AlertTriggerInfoSerializer.nullable)
}
