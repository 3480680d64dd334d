/*
 * Hand-written serializer for BankAccount, encoded as an object of three required strings: id,
 * bankName and ibanEnd, at descriptor indices 0, 1 and 2. Decoding reads each reported index with
 * decodeStringElement into a local and closes the structure. It then rejects the result if any
 * string is absent. Encoding writes the three strings in the same index order.
 * BankAccountResponseSerializer uses it for each entry of its bankAccounts list.
 */
package account.serialization

import com.tormetor.android.stocks.common.domain.model.account.BankAccount
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object BankAccountSerializer : GeneratedSerializer<BankAccount> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.tormetor.android.stocks.common.domain.model.account.BankAccount"
        ) {
            element("id", String.serializer().descriptor)
            element("bankName", String.serializer().descriptor)
            element("ibanEnd", String.serializer().descriptor)
        }

    /**
     * Order must match the descriptor elements, one string serializer per index.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): BankAccount {
        val composite = decoder.beginStructure(descriptor)
        var id: String? = null
        var bankName: String? = null
        var ibanEnd: String? = null
        mainLoop@ while (true) {
            // Keys may arrive in any order and each is stored by index; a repeated key overwrites
            // the earlier value.
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                else -> {
                    when(elementIndex) {
                        0 -> id = composite.decodeStringElement(descriptor, 0)
                        1 -> bankName = composite.decodeStringElement(descriptor, 1)
                        2 -> ibanEnd = composite.decodeStringElement(descriptor, 2)
                        else -> throw SerializationException("An unknown field for index $elementIndex")
                    }
                }
            }
        }
        composite.endStructure(descriptor)
        // The elvis checks run in argument order, so input holding only id fails with
        // MissingFieldException for bankName, not ibanEnd.
        return BankAccount(
            id = id ?: throw MissingFieldException("id", descriptor.serialName),
            bankName = bankName ?: throw MissingFieldException("bankName", descriptor.serialName),
            ibanEnd = ibanEnd ?: throw MissingFieldException("ibanEnd", descriptor.serialName),
        )
    }

    /**
     * Writes all three strings unconditionally, so encoded output carries every key that decoding
     * requires.
     */
    override fun serialize(encoder: Encoder, value: BankAccount) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.bankName)
        composite.encodeStringElement(descriptor, 2, value.ibanEnd)
        composite.endStructure(descriptor)
    }
}
