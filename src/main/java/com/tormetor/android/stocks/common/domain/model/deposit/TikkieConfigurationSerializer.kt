/*
 * Converts its configuration type to and from kotlinx.serialization formats as three indexed
 * elements: two required money amounts and a linked bank account that may be null. The index order
 * set in the descriptor is shared by deserialize, serialize, childSerializers and the bits of the
 * seen mask, so all four must change together. Decoding collects values in any order, verifies
 * that every key appeared, then constructs the object.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import com.tormetor.android.stocks.common.domain.model.account.LinkedBankAccount
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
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
object TikkieConfigurationSerializer : GeneratedSerializer<TikkieConfiguration> {

    /**
     * All three keys are non-optional, so userLinkedBankAccount must appear as a key even when its
     * value is null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.deposit.TikkieConfiguration",
            this, 3).apply {

            addElement("maxAmount", false)
            addElement("minAmount", false)
            addElement("userLinkedBankAccount", false)
        }

    override fun deserialize(decoder: Decoder): TikkieConfiguration {
        var maxAmount: BigMoney? = null
        var minAmount: BigMoney? = null
        var userLinkedBankAccount: LinkedBankAccount? = null
        // Bits 1, 2 and 4 mark maxAmount, minAmount and the linked account as read, so a value of
        // 7 means all three arrived.
        var seen = 0

        decoder.decodeStructure(descriptor) {
            decodeSequentially()
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The current local is passed as the previous value, and the decoded
                        // result replaces it.
                        maxAmount = decodeSerializableElement(descriptor, 0, BigMoney.serializer(), maxAmount)
                        seen = seen or 1
                    }
                    1 -> {
                        minAmount = decodeSerializableElement(descriptor, 1, BigMoney.serializer(), minAmount)
                        seen = seen or 2
                    }
                    2 -> {
                        // A null account still sets bit 4, because the check below tests whether
                        // the key was present, not whether it had a value.
                        userLinkedBankAccount =
                            decodeNullableSerializableElement(descriptor,
                                2,
                                LinkedBankAccount.serializer(),
                                userLinkedBankAccount)
                        seen = seen or 4
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        // every element is required
        if ((seen and 7) != 7) {
            // Example: input with only maxAmount and the account gives seen = 5, which lacks bit
            // 2, so minAmount is reported as missing.
            throwMissingFieldException(seen, 7, descriptor)
        }

        // The mask check guarantees that both amounts were assigned by non-null serializers, so
        // these !! cannot fail.
        return TikkieConfiguration(maxAmount = maxAmount!!,
            minAmount = minAmount!!,
            userLinkedBankAccount = userLinkedBankAccount)
    }

    override fun serialize(encoder: Encoder, value: TikkieConfiguration) {
        encoder.encodeStructure(descriptor) {

            encodeSerializableElement(descriptor, 0, BigMoney.serializer(), value.maxAmount)
            encodeSerializableElement(descriptor, 1, BigMoney.serializer(), value.minAmount)
            // The account goes through the nullable path, so a null value reaches the encoder as
            // null rather than being dropped here.
            encodeNullableSerializableElement(descriptor,
                2,
                LinkedBankAccount.serializer(),
                value.userLinkedBankAccount)
        }
    }

    /**
     * This array supplies the descriptor's element types in index order; only the account entry is
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BigMoney.serializer(),
        BigMoney.serializer(),
        LinkedBankAccount.serializer().nullable)
}
