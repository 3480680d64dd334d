/*
 * Converts DetailedPlan values to and from any kotlinx.serialization format as a six-element
 * structure: id, name, executionDay, amountToInvest, items and paymentMethod. The descriptor fixes
 * each element's name and index, and childSerializers lists one serializer per index in that same
 * order. serialize writes the elements in index order between beginStructure and endStructure.
 * deserialize reads elements in whatever order the decoder reports them, records each index it
 * sees as a bit in a mask, and hands the mask with the collected values to DetailedPlan's
 * constructor.
 */
package app.raltatec.serialization

import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanMethodSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import money.exchange.BigMoneySerializer

object DetailedPlanSerializer : GeneratedSerializer<DetailedPlan> {
    /**
     * The string is the serial name that formats may write or match on. The count 6 must equal the
     * number of addElement calls, and each element's position here is the index every other method
     * uses.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan", this, 6
        ).apply {
            // false marks the element as not optional even though id accepts null, because null is
            // handled by the nullable serializer and not by optionality.
            addElement("id", false)
            addElement("name", false)
            addElement("executionDay", false)
            addElement("amountToInvest", false)
            addElement("items", false)
            addElement("paymentMethod", false)
        }

    /**
     * Index 0 is wrapped in nullable to match the null-capable id. Index 4 reuses DetailedPlan's
     * own serializer array, the same entry that serialize and deserialize use for items.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer(),
        Int.serializer(),
        BigMoneySerializer,
        DetailedPlan.childSerializers[4],
        PlanMethodSerializer
    )

    override fun serialize(encoder: Encoder, value: DetailedPlan) {
        val elemDesc = descriptor
        val composite = encoder.beginStructure(elemDesc)
        val childSerializers = DetailedPlan.childSerializers
        DetailedPlan.Companion
        // id goes through the nullable-aware call, so a null id is handed to the format as null
        // rather than rejected.
        composite.encodeNullableSerializableElement(
            elemDesc, 0, String.serializer(), value.id
        )
        composite.encodeStringElement(elemDesc, 1, value.name)
        composite.encodeIntElement(elemDesc, 2, value.executionDay)
        composite.encodeSerializableElement(
            elemDesc, 3, money.exchange.BigMoneySerializer, value.amountToInvest
        )
        composite.encodeSerializableElement(elemDesc, 4, childSerializers[4], value.items)
        composite.encodeSerializableElement(
            elemDesc, 5, com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanMethodSerializer, value.paymentMethod
        )
        composite.endStructure(elemDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Fields start as null or 0 and change only when the decoder reports their index. The mask,
     * not the value, tells which were present: an executionDay of 0 read from input differs from
     * an absent one only by bit 0x4.
     */
    override fun deserialize(decoder: Decoder): DetailedPlan {
        val elemDesc = descriptor
        val composite = decoder.beginStructure(elemDesc)
        val childSerializers = DetailedPlan.childSerializers
        var id: String? = null
        var name: String? = null
        var executionDay = 0
        var amountToInvest: com.tormetor.android.stocks.common.domain.model.money.BigMoney? = null
        var items: kotlin.collections.List<InvestmentItem>? = null
        var paymentMethod: com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanMethod? = null
        // Bit n is set when element n is read. Reading all six gives 0x3F (63), while input
        // lacking name gives 0x3D (61).
        var bitMask = 0
        // Elements are always read by index, whatever this returns.
        composite.decodeSequentially()
        var done = false
        var idx = 0
        while (!done) {
            // -1 is the decoder's signal that no elements remain. Any index outside 0 to 5 falls
            // to the else branch and throws UnknownFieldException.
            idx = composite.decodeElementIndex(elemDesc)
            when (idx) {
                -1 -> done = true
                0 -> {
                    // The result is always assigned, so if index 0 appears twice the last value
                    // wins and the mask bit is simply set again.
                    id = composite.decodeNullableSerializableElement(
                        elemDesc, 0, String.serializer(), id
                    )
                    bitMask = bitMask or 0x1
                }

                1 -> {
                    name = composite.decodeStringElement(elemDesc, 1)
                    bitMask = bitMask or 0x2
                }

                2 -> {
                    executionDay = composite.decodeIntElement(elemDesc, 2)
                    bitMask = bitMask or 0x4
                }

                3 -> {
                    amountToInvest = composite.decodeSerializableElement(
                        elemDesc,
                        3,
                        money.exchange.BigMoneySerializer,
                        amountToInvest
                    )
                    bitMask = bitMask or 0x8
                }

                4 -> {
                    items = composite.decodeSerializableElement(
                        elemDesc,
                        4,
                        childSerializers[4],
                        items
                    )
                    bitMask = bitMask or 0x10
                }

                5 -> {
                    paymentMethod = composite.decodeSerializableElement(
                        elemDesc,
                        5,
                        com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanMethodSerializer,
                        paymentMethod
                    )
                    bitMask = bitMask or 0x20
                }

                else -> throw kotlinx.serialization.UnknownFieldException(idx)
            }
        }
        // endStructure must run after the loop so the decoder can finish consuming the structure
        // before the object is built.
        composite.endStructure(elemDesc)
        // The constructor receives the mask first, then the six values in index order. Values
        // whose bits are unset are still the null or 0 placeholders from above.
        return DetailedPlan(
            bitMask,
            id,
            name,
            executionDay,
            amountToInvest,
            items,
            paymentMethod,
        )
    }
}
