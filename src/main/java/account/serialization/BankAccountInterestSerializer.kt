/*
 * Hand-written kotlinx.serialization serializer for BankAccountInterest with two required
 * elements, rate and maxCashAmount, at indices 0 and 1. The descriptor, childSerializers and both
 * directions must agree on that index order. Deserialization loops over whatever element indices
 * the decoder reports and stores each one in a local. Only after closing the structure does it
 * check that both were seen. Serialization writes the two elements in descriptor order.
 */
package account.serialization

import com.tormetor.android.stocks.common.domain.model.account.BankAccountInterest
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import java.math.BigDecimal
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import money.exchange.BigMoneySerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object BankAccountInterestSerializer : GeneratedSerializer<BankAccountInterest> {
    /**
     * Resolved at runtime from the format's serializers module, so BigDecimal must be registered
     * there as a contextual serializer.
     */
    private val rateSerializer = ContextualSerializer(BigDecimal::class)

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.tormetor.android.stocks.common.domain.model.account.BankAccountInterest"
        ) {
            element("rate", rateSerializer.descriptor)
            element("maxCashAmount", BigMoneySerializer.descriptor)
        }

    /**
     * Array positions mirror descriptor indices: position 0 is rate and position 1 is
     * maxCashAmount.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(rateSerializer, BigMoneySerializer)

    override fun deserialize(decoder: Decoder): BankAccountInterest {
        val composite = decoder.beginStructure(descriptor)
        var rate: BigDecimal? = null
        var maxCashAmount: BigMoney? = null
        mainLoop@ while (true) {
            // Indices come in input order, not descriptor order; input with maxCashAmount first
            // yields 1, then 0, then DECODE_DONE, and the loop handles either order.
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                else -> {
                    when(elementIndex) {
                        0 -> rate = composite.decodeSerializableElement(descriptor, 0, rateSerializer, rate)
                        1 -> maxCashAmount = composite.decodeSerializableElement(descriptor, 1, BigMoneySerializer, maxCashAmount)
                        else -> throw SerializationException("An unknown field for index $elementIndex")
                    }
                }
            }
        }
        composite.endStructure(descriptor)
        // A field absent from the input leaves its local null and raises MissingFieldException
        // with the field name and this descriptor's serial name; rate is checked first.
        return BankAccountInterest(
            rate = rate ?: throw MissingFieldException("rate", descriptor.serialName),
            maxCashAmount = maxCashAmount
                ?: throw MissingFieldException("maxCashAmount", descriptor.serialName),
        )
    }

    override fun serialize(encoder: Encoder, value: BankAccountInterest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, rateSerializer, value.rate)
        composite.encodeSerializableElement(descriptor, 1, BigMoneySerializer, value.maxCashAmount)
        composite.endStructure(descriptor)
    }
}
