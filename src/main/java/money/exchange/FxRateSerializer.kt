/*
 * Converts FxRate to and from five elements: the raw rate, the marked-up rate, the currency pair,
 * the product currency and the decimals. The two rate elements take their serializers from
 * FxRate.typeSerializers, and in childSerializers the second one is wrapped as nullable. Decoding
 * keeps each element in a local variable and sets one bit per element in i2. That mask is then
 * passed as the first constructor argument instead of being checked here.
 */
package money.exchange

import com.tormetor.android.stocks.common.domain.model.money.FxRate
import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FxRateSerializer :
    GeneratedSerializer<FxRate> {
    /**
     * Built once in init, with the element names at indices 0 to 4.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.money.FxRate", this, 5)
        serialDesc.addElement("rawExchangeRate", false)
        serialDesc.addElement("markedUpExchangeRate", false)
        serialDesc.addElement("currencyPair", false)
        serialDesc.addElement("productCurrency", false)
        serialDesc.addElement("decimals", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // Indices 0 and 1 reuse FxRate.typeSerializers, so the rate serializers are decided by
        // FxRate rather than in this file.
        val typeParametersSerializers = FxRate.typeSerializers
        return arrayOf(
            typeParametersSerializers[0],
            typeParametersSerializers[1].nullable,
            kotlinx.serialization.internal.StringSerializer,
            kotlinx.serialization.internal.StringSerializer,
            kotlinx.serialization.internal.IntSerializer
        )
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): FxRate {
        val descriptor2 = descriptor
        val beginStructure = decoder.c(descriptor2)
        // This is the same array as in childSerializers, so decoding uses the same rate
        // serializers for elements 0 and 1.
        val typeParametersSerializers: Array<KSerializer<*>> = FxRate.typeSerializers
        beginStructure.z()
        var z = true
        var i = 0
        // The bits are 1 for the raw rate, 2 for the marked-up rate, 4 for the pair, 8 for the
        // product currency and 16 for the decimals.
        var i2 = 0
        // Note the crossed names: obj holds element 3, the product currency, and obj4 holds
        // element 2, the currency pair.
        var obj: Any? = null
        var obj2: Any? = null
        var obj3: Any? = null
        var obj4: Any? = null
        while (z) {
            val decodeElementIndex = beginStructure.y(descriptor2)
            // A value of -1 ends the loop.
            if (decodeElementIndex == -1) {
                z = false
            } else if (decodeElementIndex == 0) {
                // Element 0 goes into obj2, and the earlier value of obj2 is passed along with it.
                obj2 = beginStructure.s(
                    descriptor2,
                    0,
                    typeParametersSerializers[0],
                    obj2
                )
                i2 = i2 or 1
            } else if (decodeElementIndex == 1) {
                obj3 = beginStructure.i(
                    descriptor2,
                    1,
                    typeParametersSerializers[1],
                    obj3
                )
                i2 = i2 or 2
            } else if (decodeElementIndex == 2) {
                // The currency pair is stored in obj4, not in obj.
                obj4 = beginStructure.w(descriptor2, 2)
                i2 = i2 or 4
            } else if (decodeElementIndex == 3) {
                // The product currency is stored in obj.
                obj = beginStructure.w(descriptor2, 3)
                i2 = i2 or 8
            } else if (decodeElementIndex == 4) {
                // The decimals are stored in i, which stays 0 if the element never arrives.
                i = beginStructure.q(descriptor2, 4)
                i2 = i2 or 16
            } else {
                // Any index above 4 is rejected as an unknown field.
                throw kotlinx.serialization.UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.b(descriptor2)
        // The arguments are the mask, the raw rate, the marked-up rate, the pair from obj4, the
        // product currency from obj and the decimals. For example, if everything arrives, the mask
        // is 31; if the product currency is absent, the mask is 23 and obj stays null.
        return FxRate(
            i2,
            obj2 as BigDecimal?,
            obj3 as BigDecimal?,
            obj4 as String?,
            obj as String?,
            i
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: FxRate) {
        val descriptor2 = descriptor
        val beginStructure = encoder.c(descriptor2)
        val typeParametersSerializers: Array<KSerializer<*>> = FxRate.typeSerializers
        // Element 0 takes the raw rate, with the serializer cast to BigDecimal unchecked.
        beginStructure.z(
            descriptor2,
            0,
            typeParametersSerializers[0] as kotlinx.serialization.SerializationStrategy<BigDecimal>,
            value.rawExchangeRate
        )
        // Element 1 takes the marked-up rate, using the second type serializer.
        beginStructure.s(
            descriptor2,
            1,
            typeParametersSerializers[1] as kotlinx.serialization.SerializationStrategy<BigDecimal>,
            value.markedUpExchangeRate
        )
        // Element 2 is the currency pair; here the index comes before the value and the descriptor
        // comes last.
        beginStructure.D(
            2,
            value.currencyPair,
            descriptor2
        )
        beginStructure.D(
            3,
            value.productCurrency,
            descriptor2
        )
        // Element 4 is decimals, and it is the last element written before closing.
        beginStructure.m(4, value.decimals, descriptor2)
        beginStructure.b(descriptor2)
    }

    override fun c() {}
}
