/*
 * Converts a deposit response holding a payment URL and a payment request token to and from
 * kotlinx.serialization formats. Both are required strings at indices 0 and 1, and decoding
 * refuses the result unless both keys were read.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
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
object TikkieDepositResponseSerializer : GeneratedSerializer<TikkieDepositResponse> {

    /**
     * Both keys are non-optional, and the order here defines the indices used by every method
     * below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.deposit.TikkieDepositResponse",
            this, 2).apply {

            addElement("paymentUrl", false)
            addElement("paymentRequestToken", false)
        }

    override fun deserialize(decoder: Decoder): TikkieDepositResponse {
        var paymentUrl: String? = null
        var paymentRequestToken: String? = null
        // Bit 1 marks paymentUrl and bit 2 marks paymentRequestToken, so a value of 3 means both
        // arrived.
        var seen = 0

        decoder.decodeStructure(descriptor) {
            decodeSequentially()
            // Keys may come in either order, and a repeated key overwrites the earlier string. Any
            // index other than 0, 1 or DECODE_DONE throws.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        paymentUrl = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        paymentRequestToken = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        // every element is required
        if ((seen and 3) != 3) {
            // Example: input with only paymentRequestToken sets seen to 2, and the exception names
            // paymentUrl as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }

        // decodeStringElement never returns null, so once both bits are set these !! cannot throw.
        return TikkieDepositResponse(paymentUrl = paymentUrl!!,
            paymentRequestToken = paymentRequestToken!!)
    }

    override fun serialize(encoder: Encoder, value: TikkieDepositResponse) {
        encoder.encodeStructure(descriptor) {

            encodeStringElement(descriptor, 0, value.paymentUrl)
            encodeStringElement(descriptor, 1, value.paymentRequestToken)
        }
    }

    /**
     * Holds one String serializer per element in index order; neither entry is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer())
}
