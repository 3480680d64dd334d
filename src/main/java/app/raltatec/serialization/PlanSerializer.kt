/*
 * Converts Plan values to and from kotlinx.serialization formats as a six-element structure: id,
 * name, amountToInvest, executionDay, executionTime and paymentMethod. The descriptor fixes names
 * and indexes, and childSerializers mirrors that order. Index 4 reuses Plan's own serializer array
 * for executionTime in both directions. Unlike DetailedPlan, id here is a plain required string,
 * and every element is always written. deserialize gathers the elements in any order and passes a
 * bit mask of what it read to Plan's constructor.
 */
package app.raltatec.serialization

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.Plan
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanMethodSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import money.exchange.BigMoneySerializer

object PlanSerializer : GeneratedSerializer<Plan> {
    /**
     * The six addElement calls must match the count passed here, and their order defines the
     * indexes used in serialize and deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.raltatec.Plan", this, 6).apply {
            addElement("id", false)
            addElement("name", false)
            addElement("amountToInvest", false)
            addElement("executionDay", false)
            addElement("executionTime", false)
            addElement("paymentMethod", false)
        }

    /**
     * The order matches the descriptor: two strings, money, the Int day, Plan's time serializer,
     * then PlanMethodSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        BigMoneySerializer,
        Int.serializer(),
        Plan.childSerializers[4],
        PlanMethodSerializer
    )

    override fun serialize(encoder: Encoder, value: Plan) {
        val elemDesc = descriptor
        val composite = encoder.beginStructure(elemDesc)
        val serializers = Plan.childSerializers
        // Elements are written in index order. id uses encodeStringElement, so it has no null form
        // in this structure.
        composite.encodeStringElement(elemDesc, 0, value.id)
        composite.encodeStringElement(elemDesc, 1, value.name)
        composite.encodeSerializableElement(elemDesc, 2, BigMoneySerializer, value.amountToInvest)
        composite.encodeIntElement(elemDesc, 3, value.executionDay)
        composite.encodeSerializableElement(elemDesc, 4, serializers[4], value.executionTime)
        composite.encodeSerializableElement(elemDesc, 5, PlanMethodSerializer, value.paymentMethod)
        composite.endStructure(elemDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): Plan {
        val elemDesc = descriptor
        val composite = decoder.beginStructure(elemDesc)
        var id: String? = null
        var name: String? = null
        var amountToInvest: BigMoney? = null
        var executionDay = 0
        var executionTime: org.joda.time.LocalTime? = null
        var paymentMethod: com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanMethod? = null
        // A full input gives 0x3F (63). Missing executionTime clears 0x10, giving 0x2F (47), and
        // the constructor then receives null for it.
        var bitMask = 0
        var idx = 0
        var done = false
        val serializers = Plan.childSerializers
        // Elements are always read by index, whatever this returns.
        composite.decodeSequentially()
        while (!done) {
            // -1 ends the loop, and any index above 5 throws UnknownFieldException.
            idx = composite.decodeElementIndex(elemDesc)
            when (idx) {
                -1 -> done = true
                0 -> {
                    id = composite.decodeStringElement(elemDesc, 0)
                    bitMask = bitMask or 0x1
                }

                1 -> {
                    name = composite.decodeStringElement(elemDesc, 1)
                    bitMask = bitMask or 0x2
                }

                2 -> {
                    amountToInvest =
                        composite.decodeSerializableElement(
                            elemDesc,
                            2,
                            BigMoneySerializer,
                            amountToInvest
                        )
                    bitMask = bitMask or 0x4
                }

                3 -> {
                    executionDay = composite.decodeIntElement(elemDesc, 3)
                    bitMask = bitMask or 0x8
                }

                4 -> {
                    executionTime =
                        composite.decodeSerializableElement(
                            elemDesc,
                            4,
                            serializers[4],
                            executionTime
                        )
                    bitMask = bitMask or 0x10
                }

                5 -> {
                    paymentMethod = composite.decodeSerializableElement(
                        elemDesc, 5,
                        PlanMethodSerializer, paymentMethod
                    )
                    bitMask = bitMask or 0x20
                }

                else -> throw kotlinx.serialization.UnknownFieldException(idx)
            }
        }
        // endStructure must follow the loop so the decoder finishes the structure before the Plan
        // is built.
        composite.endStructure(elemDesc)
        return Plan(
            bitMask,
            id,
            name,
            amountToInvest,
            executionDay,
            executionTime,
            paymentMethod,
        )
    }
}
