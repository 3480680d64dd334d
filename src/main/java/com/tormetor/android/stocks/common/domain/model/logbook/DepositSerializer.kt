/*
 * Converts `Deposit` to and from kotlinx.serialization formats by hand, using the library's
 * internal serializer types, which the file-level suppression makes reachable. The descriptor
 * fixes seven element names and their indices. serialize writes the elements in index order,
 * deserialize reads whichever indices the decoder reports, and childSerializers lists the element
 * serializers in that same order. Money fields go through BigMoneySerializer and the four string
 * fields are nullable. The `method` serializer is taken from `Deposit.childSerializers`, so all
 * three members must stay index-aligned whenever a field is added or moved.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tormetor.android.stocks.common.domain.model.logbook

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable
import money.exchange.BigMoneySerializer

// Serializer for `Deposit`. `method` is optional and is only written when it differs
// from `DepositType.UNKNOWN` or when defaults are encoded.
@OptIn(InternalSerializationApi::class)
object DepositSerializer : GeneratedSerializer<Deposit> {
    /**
     * The count 7 must equal the number of addElement calls, and each name's position is the index
     * that serialize and deserialize use for it; only `method` is optional, so a format may leave
     * it out.
     */
    override val descriptor =PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.logbook.Deposit", this, 7).also {it.addElement("amount", isOptional = false)
        it.addElement("method", isOptional = true)
        it.addElement("ibanEnd", isOptional = false)
        it.addElement("bankCode", isOptional = false)
        it.addElement("last4", isOptional = false)
        it.addElement("cardScheme", isOptional = false)
        it.addElement("fee", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: Deposit) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, BigMoneySerializer, value.amount)
        // shouldEncodeElementDefault lets the format force defaults to be written; otherwise a
        // Deposit whose method is UNKNOWN leaves index 1 absent, and decoding that output leaves
        // bit 1 of the mask clear.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.method != DepositType.UNKNOWN) {
            @Suppress("UNCHECKED_CAST")
            output.encodeSerializableElement(descriptor, 1, Deposit.childSerializers[1] as KSerializer<DepositType>, value.method)
        }
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.ibanEnd)
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.bankCode)
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.last4)
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.cardScheme)
        output.encodeSerializableElement(descriptor, 6, BigMoneySerializer, value.fee)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Deposit {
        val input = decoder.beginStructure(descriptor)
        val childSerializers = Deposit.childSerializers
        input.decodeSequentially()
        // Each decoded index sets its own bit, so a payload holding every field except method
        // yields 0b1111101 = 125; the mask goes to the Deposit constructor together with the
        // locals, which stay null when their element never appeared.
        var bitMask = 0
        var amount: BigMoney ?= null
        var method: DepositType? = null
        var ibanEnd: String ?= null
        var bankCode: String ?= null
        var last4: String ?= null
        var cardScheme: String ?= null
        var fee: BigMoney ?= null

        loop@ while (true) {
            // Indices arrive in whatever order the format reports them; a repeated index is
            // decoded again with the previous value passed in, and the later result replaces it,
            // while any index outside 0..6 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> { break@loop }
                0 -> {
                    amount = input.decodeSerializableElement(descriptor, 0, BigMoneySerializer, amount)
                    bitMask = bitMask or (1 shl 0)
                }
                1 -> {
                    method = input.decodeSerializableElement(descriptor, 1, childSerializers[1], method) as DepositType
                    bitMask = bitMask or (1 shl 1)
                }
                2 -> {
                    ibanEnd = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, ibanEnd)
                    bitMask = bitMask or (1 shl 2)
                }
                3 -> {
                    bankCode = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, bankCode)
                    bitMask = bitMask or (1 shl 3)
                }
                4 -> {
                    last4 = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, last4)
                    bitMask = bitMask or (1 shl 4)
                }
                5 -> {
                    cardScheme = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, cardScheme)
                    bitMask = bitMask or (1 shl 5)
                }
                6 -> {
                    fee = input.decodeSerializableElement(descriptor, 6, BigMoneySerializer, fee)
                    bitMask = bitMask or (1 shl 6)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return Deposit(bitMask, amount, method, ibanEnd, bankCode, last4, cardScheme, fee)
    }

    /**
     * The order must match the descriptor indices; the string fields are wrapped in nullable to
     * match their nullable encode and decode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val depositChildSerializers = Deposit.childSerializers
        return arrayOf(
            BigMoneySerializer,
            depositChildSerializers[1],
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BigMoneySerializer
        )
    }
}
