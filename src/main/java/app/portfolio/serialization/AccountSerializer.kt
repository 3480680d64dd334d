/*
 * Converts Account to and from any kotlinx.serialization format as a six-element structure named
 * after the domain class. The descriptor, childSerializers and both directions must list the same
 * elements in the same index order, and every money element goes through BigMoneySerializer.
 * Decoding accepts elements in whatever order the format yields them, marks each index seen in a
 * bit mask, and builds the Account only once all six are present.
 */
package app.portfolio.serialization

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.portfolio.Account
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import money.exchange.BigMoneySerializer

/**
 * Derived from [Account]
 */
object AccountSerializer : GeneratedSerializer<Account> {
    /**
     * Element names are the wire keys, so index 1 is read and written as "cash" though it fills
     * availableCash. Each is added with optional false, so every element must appear in the input,
     * including the nullable one at index 4.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.portfolio.Account", this, 6).apply {
            addElement("userId", false)
            addElement("cash", false)
            addElement("logbookPending", false)
            addElement("reservedCash", false)
            addElement("intraDayTradesAmount", false)
            addElement("allTimeDepositAndWithdraws", false) }

    override fun deserialize(decoder: Decoder): Account = decoder.decodeStructure(descriptor) {
        // Bit n is set once element n has been read.
        var bitMask0 = 0
        var userId: String? = null
        var availableCash: BigMoney? = null
        var logbookPending: Int = 0
        var reservedCash: BigMoney? = null
        var intraDayTradesAmount: BigMoney? = null
        var allTimeDepositAndWithdraws: BigMoney? = null
        // The loop runs until the decoder reports DECODE_DONE, and any index outside 0 to 5 throws
        // UnknownFieldException.
        var index0 = decodeElementIndex(descriptor)
        while (index0 != CompositeDecoder.DECODE_DONE) {
            when (index0) {
                0 -> {
                    bitMask0 = bitMask0 or 0x00000001
                    userId = decodeStringElement(descriptor, 0)
                }
                1 -> {
                    bitMask0 = bitMask0 or 0x00000002
                    availableCash = decodeSerializableElement(descriptor, 1, BigMoneySerializer, availableCash)
                }
                2 -> {
                    bitMask0 = bitMask0 or 0x00000004
                    logbookPending = decodeIntElement(descriptor, 2)
                }
                3 -> {
                    bitMask0 = bitMask0 or 0x00000008
                    reservedCash = decodeSerializableElement(descriptor, 3, BigMoneySerializer, reservedCash)
                }
                4 -> {
                    bitMask0 = bitMask0 or 0x00000010
                    // This is the only element that may decode to null, yet it still sets its bit,
                    // so an explicit null counts as present.
                    intraDayTradesAmount = decodeNullableSerializableElement(descriptor, 4, BigMoneySerializer, intraDayTradesAmount)
                }
                5 -> {
                    bitMask0 = bitMask0 or 0x00000020
                    allTimeDepositAndWithdraws = decodeSerializableElement(descriptor, 5, BigMoneySerializer, allTimeDepositAndWithdraws)
                }
                else -> throw UnknownFieldException(index0)
            }
            index0 = decodeElementIndex(descriptor)
        }

        // All six elements are required
        if (0x3f != (bitMask0 and 0x3f)) {
            // Example: if reservedCash is absent the mask is 0x37, bit 0x08 is clear, and the
            // exception reports that element as missing.
            throwMissingFieldException(bitMask0, 0x3f, descriptor)
        }

        // The non-null assertions cannot fail here, because the mask check above proves each field
        // was assigned by a non-null serializer.
        Account(userId = userId!!, availableCash = availableCash!!, logbookPending = logbookPending, reservedCash = reservedCash!!, intraDayTradesAmount = intraDayTradesAmount, allTimeDepositAndWithdraws = allTimeDepositAndWithdraws!!)
    }

    /**
     * Order matches the descriptor indices, with only index 4 wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, BigMoneySerializer, IntSerializer, BigMoneySerializer, BigMoneySerializer.nullable, BigMoneySerializer)

    /**
     * Writes all six elements in index order, and a null intraDayTradesAmount is passed to the
     * encoder as null rather than skipped.
     */
    override fun serialize(encoder: Encoder, value: Account): Unit = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.userId)
        encodeSerializableElement(descriptor, 1, BigMoneySerializer, value.availableCash)
        encodeIntElement(descriptor, 2, value.logbookPending)
        encodeSerializableElement(descriptor, 3, BigMoneySerializer, value.reservedCash)
        encodeNullableSerializableElement(descriptor, 4, BigMoneySerializer, value.intraDayTradesAmount)
        encodeSerializableElement(descriptor, 5, BigMoneySerializer, value.allTimeDepositAndWithdraws)
    }
}
