/*
 * Converts PlanConfigurationResponse values to and from kotlinx.serialization formats as an
 * eight-element structure. The elements cover execution day and time, plan name, item amount
 * limits, item count limit, fee and direct debit limit. The descriptor assigns names and indexes,
 * and childSerializers lists the serializer for each index in the same order. serialize writes all
 * eight elements in index order, with no optional or nullable ones. deserialize collects elements
 * in any order, marks each with a bit in a mask, and passes the mask and values to
 * PlanConfigurationResponse's constructor.
 */
package app.raltatec.serialization

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.PlanConfigurationResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import money.exchange.BigMoneySerializer

object PlanConfigurationResponseSerializer :
    GeneratedSerializer<PlanConfigurationResponse> {
    /**
     * The count 8 must match the eight addElement calls. All eight elements are required, so
     * adding or moving one means changing childSerializers, serialize and the deserialize branches
     * to match.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.tormetor.android.stocks.common.domain.model.raltatec.PlanConfigurationResponse",
            this,
            8
        ).apply {
            addElement("executionDay", false)
            addElement("executionTime", false)
            addElement("name", false)
            addElement("minimumItemAmount", false)
            addElement("maximumItemAmount", false)
            addElement("maxInvestmentItemCount", false)
            addElement("fee", false)
            addElement("directDebitLimit", false)
        }

    /**
     * Index 1 comes from PlanConfigurationResponse's own serializer array, which deserialize also
     * uses for executionTime. Four indexes share BigMoneySerializer for the money amounts.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        PlanConfigurationResponse.childSerializers[1],
        String.serializer(),
        BigMoneySerializer,
        BigMoneySerializer,
        Int.serializer(),
        BigMoneySerializer,
        BigMoneySerializer
    )

    override fun serialize(encoder: Encoder, value: PlanConfigurationResponse) {
        val elemDesc = descriptor
        val composite = encoder.beginStructure(elemDesc)
        val serializers = PlanConfigurationResponse.childSerializers
        composite.encodeIntElement(elemDesc, 0, value.executionDay)
        // executionTime is written with the class's own serializer at index 1, the same one
        // deserialize reads it back with, so both directions agree.
        composite.encodeSerializableElement(elemDesc, 1, serializers[1], value.executionTime)
        composite.encodeStringElement(elemDesc, 2, value.name)
        composite.encodeSerializableElement(elemDesc, 3, BigMoneySerializer, value.minimumItemAmount)
        composite.encodeSerializableElement(elemDesc, 4, BigMoneySerializer, value.maximumItemAmount)
        composite.encodeIntElement(elemDesc, 5, value.maxInvestmentItemCount)
        composite.encodeSerializableElement(elemDesc, 6, BigMoneySerializer, value.fee)
        composite.encodeSerializableElement(elemDesc, 7, BigMoneySerializer, value.directDebitLimit)
        composite.endStructure(elemDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): PlanConfigurationResponse {
        val elemDesc = descriptor
        val composite = decoder.beginStructure(elemDesc)
        // executionDay and maxInvestmentItemCount start at 0 and the rest at null. These
        // placeholders reach the constructor unchanged for any element the input lacks, with the
        // matching bit clear.
        var executionDay = 0
        var executionTime: org.joda.time.LocalTime? = null
        var name: String? = null
        var minimumItemAmount: BigMoney? = null
        var maximumItemAmount: BigMoney? = null
        var maxInvestmentItemCount = 0
        var fee: BigMoney? = null
        var directDebitLimit: BigMoney? = null
        // The eight elements use bits 0x1 through 0x80. A full input yields 0xFF (255), and an
        // input missing only fee yields 0xBF (191).
        var bitMask = 0
        var done = false
        var idx = 0
        val serializers = PlanConfigurationResponse.childSerializers
        // Elements are always read by index, whatever this returns.
        composite.decodeSequentially()
        while (!done) {
            // -1 ends the loop, and any index above 7 throws UnknownFieldException.
            idx = composite.decodeElementIndex(elemDesc)
            when (idx) {
                -1 -> done = true
                0 -> {
                    // A repeated index simply overwrites the previous value. ORing the same bit
                    // again leaves the mask unchanged.
                    executionDay = composite.decodeIntElement(elemDesc, 0)
                    bitMask = bitMask or 0x1
                }

                1 -> {
                    executionTime = composite.decodeSerializableElement(
                        elemDesc,
                        1,
                        serializers[1],
                        executionTime
                    )
                    bitMask = bitMask or 0x2
                }

                2 -> {
                    name =
                        composite.decodeStringElement(elemDesc, 2)
                    bitMask = bitMask or 0x4
                }

                3 -> {
                    // The previous amount is passed to the decoder, so if index 3 repeats, the
                    // decoder receives the earlier value before the new result is assigned.
                    minimumItemAmount = composite.decodeSerializableElement(
                        elemDesc, 3,
                        BigMoneySerializer, minimumItemAmount
                    )
                    bitMask = bitMask or 0x8
                }

                4 -> {
                    maximumItemAmount = composite.decodeSerializableElement(
                        elemDesc, 4,
                        BigMoneySerializer, maximumItemAmount
                    )
                    bitMask = bitMask or 0x10
                }

                5 -> {
                    maxInvestmentItemCount = composite.decodeIntElement(elemDesc, 5)
                    bitMask = bitMask or 0x20
                }

                6 -> {
                    fee = composite.decodeSerializableElement(
                        elemDesc, 6,
                        BigMoneySerializer, fee
                    )
                    bitMask = bitMask or 0x40
                }

                7 -> {
                    directDebitLimit = composite.decodeSerializableElement(
                        elemDesc, 7,
                        BigMoneySerializer, directDebitLimit
                    )
                    bitMask = bitMask or 0x80
                }

                else -> throw kotlinx.serialization.UnknownFieldException(idx)
            }
        }
        // endStructure must follow the loop so the decoder completes the structure before the
        // object is built.
        composite.endStructure(elemDesc)
        // The mask goes first, then the eight values in index order.
        return PlanConfigurationResponse(
            bitMask,
            executionDay,
            executionTime,
            name,
            minimumItemAmount,
            maximumItemAmount,
            maxInvestmentItemCount,
            fee,
            directDebitLimit,
        )
    }
}
