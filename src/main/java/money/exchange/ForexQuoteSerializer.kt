/*
 * Converts ForexQuote to and from five elements: the id, the base currency and the quote currency
 * as strings, then the bid and the ask as nested BigMoney objects written by BigMoneySerializer.
 * The indices 0 to 4 from init drive the decode switch, the encode calls and childSerializers, so
 * these must stay in the same order. Decoding takes the elements in any order, sets one mask bit
 * per element, and fails unless all five have been seen.
 */
package money.exchange

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ForexQuoteSerializer :
    GeneratedSerializer<ForexQuote> {
    /**
     * Built once in init and shared by every encode and decode call.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.money.ForexQuote", this, 5)
        serialDesc.addElement("id", false)
        serialDesc.addElement("baseCurrency", false)
        serialDesc.addElement("quoteCurrency", false)
        serialDesc.addElement("markupBid", false)
        serialDesc.addElement("markupAsk", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // Entry order matches the element indices: three strings, then bid at 3 and ask at 4.
        return arrayOf(
            kotlinx.serialization.internal.StringSerializer,
            kotlinx.serialization.internal.StringSerializer,
            kotlinx.serialization.internal.StringSerializer,
            BigMoneySerializer,
            BigMoneySerializer
        )
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ForexQuote {
        val descriptor2 = descriptor
        val beginStructure = decoder.beginStructure(descriptor2)
        beginStructure.decodeSequentially()
        var z = true
        // The bits are set as follows: 1 for id, 2 for base, 4 for quote, 8 for bid and 16 for
        // ask. Together they make 31.
        var i = 0
        // These locals are untyped until the final casts, which succeed only because of the mask
        // check.
        var obj: Any? = null
        var obj2: Any? = null
        var obj3: Any? = null
        var obj4: BigMoney? = null
        var obj5: BigMoney? = null
        while (z) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor2)
            when (decodeElementIndex) {
                -1 -> z = false
                0 -> {
                    obj = beginStructure.decodeStringElement(descriptor2, 0)
                    i = i or 1
                }
                1 -> {
                    obj2 = beginStructure.decodeStringElement(descriptor2, 1)
                    i = i or 2
                }
                2 -> {
                    obj3 = beginStructure.decodeStringElement(descriptor2, 2)
                    i = i or 4
                }
                3 -> {
                    obj4 =
                        beginStructure.decodeSerializableElement(descriptor2, 3, BigMoneySerializer, obj4)
                    i = i or 8
                }
                4 -> {
                    obj5 =
                        beginStructure.decodeSerializableElement(descriptor2, 4, BigMoneySerializer, obj5)
                    i = i or 16
                }
                else -> {
                    // Any index above 4 is rejected as an unknown field.
                    throw kotlinx.serialization.UnknownFieldException(decodeElementIndex)
                }
            }
        }
        beginStructure.endStructure(descriptor2)
        // For example, a quote without an ask gives a mask of 15, and 15 differs from 31, so this
        // throws and names the ask element as missing.
        if (31 != (i and 31)) throwMissingFieldException(i, 31, descriptor2)
        // The arguments follow the element order: id, base currency, quote currency, bid, ask.
        return ForexQuote(
            obj as String,
            obj2 as String,
            obj3 as String,
            obj4!!,
            obj5!!
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ForexQuote) {
        val descriptor2 = descriptor
        val beginStructure = encoder.beginStructure(descriptor2)
        beginStructure.encodeStringElement(descriptor2, 0, value.id)
        beginStructure.encodeStringElement(descriptor2, 1, value.baseCurrency)
        beginStructure.encodeStringElement(descriptor2, 2, value.quoteCurrency)
        // The property bid is written under the element name markupBid, index 3.
        beginStructure.encodeSerializableElement(
            descriptor2,
            3,
            BigMoneySerializer,
            value.bid
        )
        // The property ask is written under the element name markupAsk, index 4.
        beginStructure.encodeSerializableElement(
            descriptor2,
            4,
            BigMoneySerializer,
            value.ask
        )
        // This closes the structure only after all five elements have been written.
        beginStructure.endStructure(descriptor2)
    }
}
