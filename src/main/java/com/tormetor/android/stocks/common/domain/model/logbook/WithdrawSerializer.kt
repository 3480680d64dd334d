/*
 * Encodes and decodes a Withdraw as four required elements: an amount, an ibanEnd string, a
 * bankCode string and a fee. Amount and fee go through BigMoneySerializer. WithdrawEntrySerializer
 * uses this class for its "content" element, so this structure appears nested inside that entry.
 * Deserialize records each element it reads in a four-bit mask that goes to the Withdraw
 * constructor. Serialize writes the four elements in fixed order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.tormetor.android.stocks.common.domain.model.logbook

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import money.exchange.BigMoneySerializer

object WithdrawSerializer : GeneratedSerializer<Withdraw> {
    /**
     * The serial name is the class's fully qualified name. The four addElement calls define
     * positions 0 to 3, which every method below relies on.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.logbook.Withdraw", this, 4).apply {
        addElement("amount", false)
        addElement("ibanEnd", false)
        addElement("bankCode", false)
        addElement("fee", false)
    }

    /**
     * BigMoneySerializer appears twice, at positions 0 and 3 for amount and fee; the two strings
     * sit between them.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BigMoneySerializer,
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.StringSerializer,
        BigMoneySerializer
    )

    override fun deserialize(decoder: Decoder): Withdraw {
        val descriptor = descriptor
        val localSerialReader = decoder.beginStructure(descriptor)
        localSerialReader.decodeSequentially()
        var localvar_amount: com.tormetor.android.stocks.common.domain.model.money.BigMoney? = null
        var localvar_ibanEnd: kotlin.String? = null
        var localvar_bankCode: kotlin.String? = null
        var localvar_fee: com.tormetor.android.stocks.common.domain.model.money.BigMoney? = null
        // The four elements map to 1, 2, 4 and 8, so a full record yields 15, and one without a
        // fee yields 7.
        var localBitField0000 = 0


        loop@while (true) {
            // A structure may list fee before amount; each branch fills only its own variable, and
            // the loop ends on DECODE_DONE.
            when (val index = localSerialReader.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    localvar_amount = (localSerialReader.decodeSerializableElement(
                        descriptor, 0,
                        BigMoneySerializer, localvar_amount
                    ) as com.tormetor.android.stocks.common.domain.model.money.BigMoney?).also { localBitField0000 = localBitField0000 or 1 }
                }
                1 -> {
                    localvar_ibanEnd = localSerialReader.decodeStringElement(descriptor, 1).also {
                        localBitField0000 = localBitField0000 or (1 shl 1)
                    }
                }
                2 -> {
                    // bankCode is read with the same string decoding as ibanEnd, but into position
                    // 2.
                    localvar_bankCode = localSerialReader.decodeStringElement(descriptor, 2).also {
                        localBitField0000 = localBitField0000 or (1 shl 2)
                    }
                }
                3 -> {
                    // The fee is decoded with the same money serializer as the amount, receiving
                    // any earlier fee as its previous value.
                    localvar_fee = (localSerialReader.decodeSerializableElement(
                        descriptor, 3,
                        BigMoneySerializer, localvar_fee
                    ) as com.tormetor.android.stocks.common.domain.model.money.BigMoney?).also { localBitField0000 = localBitField0000 or (1 shl 3) }
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        // The structure is closed after all elements are consumed, then the mask and four values
        // build the Withdraw.
        localSerialReader.endStructure(descriptor)
        // The bit field tells the constructor which elements were decoded
        return Withdraw(
            localBitField0000, localvar_amount, localvar_ibanEnd, localvar_bankCode, localvar_fee
        )
    }

    /**
     * Writes amount, ibanEnd, bankCode and fee at positions 0 to 3, always all four, in descriptor
     * order.
     */
    override fun serialize(encoder: Encoder, value: Withdraw) {
        val descriptor = descriptor
        val localSerialWriter = encoder.beginStructure(descriptor)
        localSerialWriter.encodeSerializableElement(
            descriptor, 0,
            BigMoneySerializer,
            value.amount
        )
        localSerialWriter.encodeStringElement(descriptor, 1, value.ibanEnd)
        localSerialWriter.encodeStringElement(descriptor, 2, value.bankCode)
        localSerialWriter.encodeSerializableElement(
            descriptor, 3,
            BigMoneySerializer,
            value.fee
        )
        localSerialWriter.endStructure(descriptor)
    }
}
