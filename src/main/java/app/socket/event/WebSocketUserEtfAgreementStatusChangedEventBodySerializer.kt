/*
 * Serializes DepositSummaryData as a one-element structure holding a required userId string.
 * UserEtfAgreementAcceptedEventSerializer uses it for its body. Decoding reads that single element
 * into a local, marks it in a bitmask, and passes both to the DepositSummaryData constructor,
 * which is left to handle a missing userId. Encoding writes value.summary under the element name
 * userId, so that field is what round-trips.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.socket.event

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WebSocketUserEtfAgreementStatusChangedEventBodySerializer :
    GeneratedSerializer<DepositSummaryData> {
    /**
     * A single element, userId, at index 0; it is not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.common.domain.socket.account.WebSocketUserEtfAgreementStatusChangedEvent.Body",
        WebSocketUserEtfAgreementStatusChangedEventBodySerializer,
        1
    )
        .apply {
            addElement("userId", false)
        }

    override fun deserialize(decoder: Decoder): DepositSummaryData {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        decoder.decodeSequentially()

        var userId: String? = null
        // Bit i is set when element i was read; the constructor checks the required ones.
        var seen = 0
        // Only index 0 is expected, so any other index throws UnknownFieldException, and the
        // labelled break exits on DECODE_DONE. For example, an empty object leaves seen at 0.
        findElements@ while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    userId = decoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                CompositeDecoder.DECODE_DONE -> break@findElements
                else -> throw UnknownFieldException(index)
            }
        }
        // This closes the structure after the single element has been consumed.
        decoder.endStructure(descriptor)

        return DepositSummaryData(seen, userId)
    }

    override fun serialize(encoder: Encoder, value: DepositSummaryData) {
        encoder.apply {
            val descriptor = descriptor
            val encoder = encoder.beginStructure(descriptor)
            // value.summary is written as element 0, userId.
            encoder.encodeStringElement(descriptor, 0, value.summary)
            encoder.endStructure(descriptor)
        }
    }

    /**
     * The only child is String, matching userId at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
