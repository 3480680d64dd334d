/*
 * Converts AllTimeChanges to and from any kotlinx.serialization format as a structure of three
 * money elements, each read and written by BigMoneySerializer. The descriptor, childSerializers,
 * the decode branches and the encode calls all share the index order 0 to 2, so reordering one
 * without the others pairs names with the wrong values. Decoding collects each element into a
 * nullable local and a bit mask, then builds the object from both; PositionSerializer nests this
 * object as its allTimeChanges element.
 */
package m6

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.position.AllTimeChanges
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import money.exchange.BigMoneySerializer

object AllTimeChangesSerializer : GeneratedSerializer<AllTimeChanges> {
    /**
     * Passing this lets the descriptor take element descriptors from childSerializers; the false
     * flag registers each element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.position.AllTimeChanges", this, 3)
            .apply {
                addElement("cashChange", false)
                addElement("buyAmount", false)
                addElement("sellAmount", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BigMoneySerializer,
        BigMoneySerializer,
        BigMoneySerializer,
    )

    override fun deserialize(decoder: Decoder): AllTimeChanges {
        var seen1 = 0
        var local0: BigMoney? = null
        var local1: BigMoney? = null
        var local2: BigMoney? = null
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        run {
            var done = false
            while (!done) {
                // Elements may arrive in any order; -1 is the decoder's end-of-structure signal
                // and stops the loop.
                val i = composite.decodeElementIndex(descriptor)
                when (i) {
                    -1 -> done = true
                    0 -> {
                        // Each element sets its own bit, so a body with only cashChange and
                        // sellAmount ends with seen1 = 0x1 or 0x4 = 0x5; a repeated key decodes
                        // again with the earlier value passed as old value and leaves the bit set.
                        local0 = composite.decodeSerializableElement(descriptor, 0, BigMoneySerializer, local0); seen1 = seen1 or 0x1
                    }

                    1 -> {
                        local1 = composite.decodeSerializableElement(descriptor, 1, BigMoneySerializer, local1); seen1 = seen1 or 0x2
                    }

                    2 -> {
                        local2 = composite.decodeSerializableElement(descriptor, 2, BigMoneySerializer, local2); seen1 = seen1 or 0x4
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        composite.endStructure(descriptor)
        // Any local whose element never arrived is still null here, and its bit in the mask is
        // clear.
        return AllTimeChanges(seen1, local0, local1, local2)
    }

    override fun serialize(encoder: Encoder, value: AllTimeChanges) {
        val composite = encoder.beginStructure(descriptor)
        // All three elements are written on every call, in index order.
        composite.encodeSerializableElement(descriptor, 0, BigMoneySerializer, value.cashChange)
        composite.encodeSerializableElement(descriptor, 1, BigMoneySerializer, value.buyAmount)
        composite.encodeSerializableElement(descriptor, 2, BigMoneySerializer, value.sellAmount)
        composite.endStructure(descriptor)
    }

    /**
     * Empty because AllTimeChanges takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
