/*
 * Serializer for LinkedBankAccount with two required string elements: bankName at index 0 and
 * ibanEnd at index 1. The descriptor fixes those indices, and deserialize, serialize and
 * childSerializers must all keep the same order. Decoding takes elements in whatever order the
 * format yields them, records each one in a bitmask, and rejects input that lacks either element.
 */
package account.serialization

import com.tormetor.android.stocks.common.domain.model.account.LinkedBankAccount
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object LinkedBankAccountSerializer : GeneratedSerializer<LinkedBankAccount> {
    /**
     * The element count 2 passed here must match the number of addElement calls, and false marks
     * each element as not optional.
     */
    override val descriptor = object : PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.common.domain.model.account.LinkedBankAccount",
        this,
        2
    ) {
        init {
            addElement("bankName", false)
            addElement("ibanEnd", false)
        }
    }

    override fun deserialize(decoder: Decoder): LinkedBankAccount {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var bankName: String? = null
        var ibanEnd: String? = null
        // One bit per decoded element; both elements are required
        var seenElements = 0
        // Loops until the decoder reports DECODE_DONE, and any index other than 0 or 1 throws
        // UnknownFieldException.
        while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    bankName = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenElements = seenElements or 1
                }
                1 -> {
                    ibanEnd = compositeDecoder.decodeStringElement(descriptor, 1)
                    seenElements = seenElements or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: if only bankName is present the mask is 1, and 1 and 3 gives 1, so
        // throwMissingFieldException reports ibanEnd as missing.
        if (seenElements and 3 != 3) {
            throwMissingFieldException(seenElements, 3, descriptor)
        }
        // These non-null assertions are reached only after the mask check has shown that both
        // values were decoded.
        return LinkedBankAccount(bankName = bankName!!, ibanEnd = ibanEnd!!)
    }

    override fun serialize(encoder: Encoder, value: LinkedBankAccount) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.bankName)
        compositeEncoder.encodeStringElement(descriptor, 1, value.ibanEnd)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The order matches the descriptor indices, with one String serializer per element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer()
        )
    }
}
