/*
 * Converts an InterestOnCash to and from a one-element structure whose only element, amount, is a
 * BigMoney handled by MoneySerializers.BigMoneySerializer. The same serializer is used for
 * decoding, for encoding and in childSerializers, and the descriptor gives it index 0. Decoding
 * passes a one-bit mask to the InterestOnCash constructor together with the amount, which may be
 * null.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import com.tormetor.android.stocks.common.domain.model.logbook.MoneySerializers

@OptIn(InternalSerializationApi::class)
object InterestOnCashSerializer : GeneratedSerializer<InterestOnCash> {
    override fun deserialize(decoder: Decoder): InterestOnCash {
        var amount: BigMoney? = null
        // bit mask of the decoded elements
        var seen = 0
        decoder.beginStructure(descriptor).run {
            decodeSequentially()
            // Any index except 0 or DECODE_DONE throws UnknownFieldException.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        amount = decodeSerializableElement(descriptor, 0, MoneySerializers.BigMoneySerializer, amount)
                        // The mask is 1 when amount was read and 0 when the structure was empty;
                        // in the empty case amount remains null.
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        return InterestOnCash(seen, amount)
    }

    override fun serialize(encoder: Encoder, value: InterestOnCash) {
        encoder.beginStructure(descriptor).run {
            // Only index 0 is written, because the descriptor declares a single element.
            encodeSerializableElement(descriptor, 0, MoneySerializers.BigMoneySerializer, value.amount)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MoneySerializers.BigMoneySerializer)

    /**
     * The serial name is the fully qualified class name, unlike the short names the entry types
     * use; the element name amount is the key a keyed format such as JSON reads and writes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.common.domain.model.logbook.InterestOnCash", this, 1
    ).apply {
        addElement("amount", false)
    }
}
