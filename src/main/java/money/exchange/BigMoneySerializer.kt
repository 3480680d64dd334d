/*
 * Converts BigMoney to and from a three-element structure of a currency string, a decimals int and
 * an amount. The element indices 0 to 2 set up in init are used by childSerializers, deserialize
 * and serialize, so all four places must keep the same order. Decoding accepts the elements in
 * whatever order the decoder reports them and fails unless all three arrive.
 */
package money.exchange

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import java.math.BigDecimal
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BigMoneySerializer :
    GeneratedSerializer<BigMoney> {
    /**
     * Assigned once in the init block, before any call to serialize or deserialize.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.money.BigMoney", this, 3)
        serialDesc.addElement("currency", false)
        serialDesc.addElement("decimals", false)
        serialDesc.addElement("amount", false)
        descriptor = serialDesc
    }

    /**
     * The position of each entry here must match the element index given in init: currency 0,
     * decimals 1, amount 2.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            kotlinx.serialization.internal.StringSerializer,
            kotlinx.serialization.internal.IntSerializer,
            amountSerializer
        )
    }

    // The amount is read and written through the contextual BigDecimal serializer of the Json.
    private val amountSerializer = kotlinx.serialization.ContextualSerializer(BigDecimal::class)

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): BigMoney {
        val descriptor2 = descriptor
        val beginStructure = decoder.beginStructure(descriptor2)
        // Each decoded field sets one bit: 1 currency, 2 decimals, 4 amount. All three are
        // required, so the mask must be 7 at the end.
        var i = 0
        // The zero is only a placeholder, because a missing decimals element fails the mask check
        // before the object is built.
        var decimals = 0
        var currency: String? = null
        var amount: BigDecimal? = null
        while (true) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor2)
            if (decodeElementIndex == kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE) {
                break
            } else if (decodeElementIndex == 0) {
                // If a key appears twice, it is decoded again and the last value wins.
                currency = beginStructure.decodeStringElement(descriptor2, 0)
                i = i or 1
            } else if (decodeElementIndex == 1) {
                decimals = beginStructure.decodeIntElement(descriptor2, 1)
                i = i or 2
            } else if (decodeElementIndex == 2) {
                // The amount decoded so far, if any, is passed in as the previous value.
                amount = beginStructure.decodeSerializableElement(descriptor2, 2, amountSerializer, amount)
                i = i or 4
            } else {
                // Any index outside 0 to 2 is rejected, rather than skipped.
                throw kotlinx.serialization.UnknownFieldException(decodeElementIndex)
            }
        }
        // This must run after the loop has consumed every element.
        beginStructure.endStructure(descriptor2)
        // For example, a mask of 5 (currency and amount only) differs from 7, so the decimals
        // element is reported as missing.
        if (i != 7) {
            kotlinx.serialization.internal.throwMissingFieldException(i, 7, descriptor2)
        }
        // These non-null assertions cannot fail here, because bits 1 and 4 are set only together
        // with their assignments.
        return BigMoney(currency!!, decimals, amount!!)
    }

    /**
     * All three elements are always written, in index order, and none is skipped.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: BigMoney) {
        val descriptor2 = descriptor
        val beginStructure = encoder.beginStructure(descriptor2)
        beginStructure.encodeStringElement(descriptor2, 0, value.currency)
        beginStructure.encodeIntElement(descriptor2, 1, value.decimals)
        beginStructure.encodeSerializableElement(descriptor2, 2, amountSerializer, value.amount)
        beginStructure.endStructure(descriptor2)
    }
}
