/*
 * Converts BankTransferInformation to and from kotlinx.serialization formats as a structure of
 * five indexed elements. The descriptor fixes each element's key and its index from 0 to 4.
 * Deserialize, serialize, childSerializers and the bit positions of the seen mask all follow that
 * same order, so adding or moving a field means changing all four together. Decoding gathers
 * fields into locals, checks that every key arrived, then builds the object; encoding writes the
 * fields in index order.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import com.tormetor.android.stocks.common.domain.model.account.BankAccount
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BankTransferInformationSerializer : GeneratedSerializer<BankTransferInformation> {

    /**
     * Passing false marks every key as non-optional, so bic and userLinkedBankAccount must be
     * present in the input even though their values may be null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.deposit.BankTransferInformation",
            this, 5).apply {

            addElement("beneficiaryName", false)
            addElement("iban", false)
            addElement("referenceNumber", false)
            addElement("bic", false)
            addElement("userLinkedBankAccount", false)
        }

    override fun deserialize(decoder: Decoder): BankTransferInformation {
        var beneficiaryName: String? = null
        var iban: String? = null
        var referenceNumber: String? = null
        var bic: String? = null
        var userLinkedBankAccount: BankAccount? = null
        // Bit n is set once element n has been read, so a complete input ends with 0x1f, which is
        // binary 11111.
        var seen = 0

        decoder.decodeStructure(descriptor) {
            decodeSequentially()
            // Takes elements in whatever order the decoder reports them until DECODE_DONE. A
            // repeated key assigns its local again and sets the same bit again, and any other
            // index throws.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        beneficiaryName = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        iban = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        referenceNumber = decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        // A null bic still sets bit 3, so the mask records that the key was
                        // present, not that it had a value.
                        bic = decodeNullableSerializableElement(descriptor, 3, String.serializer(), bic)
                        seen = seen or 8
                    }
                    4 -> {
                        userLinkedBankAccount =
                            decodeNullableSerializableElement(descriptor,
                                4,
                                BankAccount.serializer(),
                                userLinkedBankAccount)
                        seen = seen or 0x10
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        // every element is required
        if ((seen and 0x1f) != 0x1f) {
            // Example: input lacking only referenceNumber leaves seen at 0x1b, which misses bit 2,
            // and the exception reports that element as missing.
            throwMissingFieldException(seen, 0x1f, descriptor)
        }

        // Once the mask check passes, each string local has been assigned by decodeStringElement,
        // which returns non-null, so these !! cannot throw.
        return BankTransferInformation(beneficiaryName = beneficiaryName!!,
            iban = iban!!,
            referenceNumber = referenceNumber!!,
            bic = bic,
            userLinkedBankAccount = userLinkedBankAccount)
    }

    override fun serialize(encoder: Encoder, value: BankTransferInformation) {
        encoder.encodeStructure(descriptor) {

            encodeStringElement(descriptor, 0, value.beneficiaryName)
            encodeStringElement(descriptor, 1, value.iban)
            encodeStringElement(descriptor, 2, value.referenceNumber)
            encodeNullableSerializableElement(descriptor,
                3,
                String.serializer(),
                value.bic)
            encodeNullableSerializableElement(descriptor,
                4,
                BankAccount.serializer(),
                value.userLinkedBankAccount)
        }
    }

    /**
     * The descriptor built with this object takes its element types from this array. Entries must
     * keep index order and carry .nullable exactly where the field may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        BankAccount.serializer().nullable)
}
