/*
 * Converts a CashCorrection to and from any kotlinx.serialization format as a two-element
 * structure. Element 0 is amount, a BigMoney handled by MoneySerializers.BigMoneySerializer, and
 * element 1 is account, a plain string. The descriptor fixes the element names and indices, and
 * deserialize, serialize and childSerializers all address elements by those same indices, so all
 * four must change together. Decoding collects values into nullable locals plus a bit mask of the
 * indices that were read, then passes both to the CashCorrection constructor.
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
import kotlinx.serialization.internal.StringSerializer
import com.tormetor.android.stocks.common.domain.model.logbook.MoneySerializers

@OptIn(InternalSerializationApi::class)
object CashCorrectionSerializer : GeneratedSerializer<CashCorrection> {
    override fun deserialize(decoder: Decoder): CashCorrection {
        var amount: BigMoney? = null
        var account: String? = null
        // bit mask of the decoded elements
        var seen = 0
        decoder.beginStructure(descriptor).run {
            decodeSequentially()
            // Elements are taken in whatever order the format reports their indices, until
            // DECODE_DONE; any index other than 0 or 1 throws UnknownFieldException.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        amount = decodeSerializableElement(descriptor, 0, MoneySerializers.BigMoneySerializer, amount)
                        // Bit 1 marks amount and bit 2 marks account: input holding only amount
                        // leaves seen = 1, and input holding both gives 3.
                        seen = seen or 1
                    }
                    1 -> {
                        // A repeated account element simply overwrites the earlier string.
                        account = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // An element that never appeared is still null here; the mask records which ones were
        // actually read.
        return CashCorrection(seen, amount, account)
    }

    override fun serialize(encoder: Encoder, value: CashCorrection) {
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(descriptor, 0, MoneySerializers.BigMoneySerializer, value.amount)
            encodeStringElement(descriptor, 1, value.account)
            endStructure(descriptor)
        }
    }

    /**
     * Listed in descriptor index order: the BigMoney serializer for element 0, StringSerializer
     * for element 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(MoneySerializers.BigMoneySerializer, StringSerializer)

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.common.domain.model.logbook.CashCorrection", this, 2
    ).apply {
        addElement("amount", false)
        addElement("account", false)
    }
}
