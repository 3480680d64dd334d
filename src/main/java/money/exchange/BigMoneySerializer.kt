package money.exchange

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import java.math.BigDecimal
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for BigMoney with elements currency (0), decimals (1) and amount (2). These indices
 * must match across the descriptor, childSerializers, deserialize and serialize.
 */
object BigMoneySerializer :
    GeneratedSerializer<BigMoney> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.money.BigMoney", this, 3)
        // false marks each element as required rather than optional.
        serialDesc.addElement("currency", false)
        serialDesc.addElement("decimals", false)
        serialDesc.addElement("amount", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            kotlinx.serialization.internal.StringSerializer,
            kotlinx.serialization.internal.IntSerializer,
            BigMoney.typeSerializers[2]
        )
    }

    override fun deserialize(decoder: fl.c_2): BigMoney {
        val descriptor2 = descriptor
        val beginStructure = decoder.c(descriptor2)
        val typeParametersSerializers = BigMoney.typeSerializers
        beginStructure.z()
        var z = true
        // Each decoded field sets one bit: 1 currency, 2 decimals, 4 amount. When all three are
        // present the mask is 7, and it is handed to BigMoney with the values.
        var i = 0
        // Absent fields keep these defaults (0 and null). Only the mask tells an absent decimals
        // from a real 0.
        var decimals: Int = 0
        var obj: Any? = null
        var obj2: Any? = null
        while (z) {
            val decodeElementIndex = beginStructure.y(descriptor2)
            // -1 means there are no more elements. Any index other than 0 to 2 is rejected below.
            if (decodeElementIndex == -1) {
                z = false
            } else if (decodeElementIndex == 0) {
                obj2 = beginStructure.w(descriptor2, 0)
                i = i or 1
            } else if (decodeElementIndex == 1) {
                decimals = beginStructure.q(descriptor2, 1)
                i = i or 2
            } else if (decodeElementIndex == 2) {
                // The earlier amount is passed back, so a repeated amount element is decoded with
                // the prior value available.
                obj = beginStructure.s(
                    descriptor2,
                    2,
                    typeParametersSerializers[2],
                    obj
                )
                i = i or 4
            } else {
                throw kotlinx.serialization.UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.b(descriptor2)
        // The casts are nullable because a field may never have been decoded.
        return BigMoney(i, obj2 as String?, decimals, obj as BigDecimal?)
    }

    override fun serialize(encoder: fl.d_2, value: BigMoney) {
        val descriptor2 = descriptor
        val beginStructure = encoder.c(descriptor2)
        beginStructure.D(
            0,
            value.currency,
            descriptor2
        )
        beginStructure.m(1, value.decimals, descriptor2)
        beginStructure.z(
            descriptor2,
            2,
            BigMoney.typeSerializers[2] as kotlinx.serialization.SerializationStrategy<BigDecimal>,
            value.amount
        )
        beginStructure.b(descriptor2)
    }

    override fun c() {}
}
