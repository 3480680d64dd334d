/*
 * Reads and writes DepositInfo as a two-element structure whose serial name is a fully qualified
 * body class name. Element 0 is a userId string and element 1 is a DepositReminderConfiguration,
 * and both are required. Decoding accepts the elements in any order, flags each one in a bitmask,
 * and lets the DepositInfo constructor reject missing ones. Encoding writes value.reference as
 * userId and value.depositDetails as depositReminderConfiguration, with no shared writeSelf step
 * and no discriminator. The descriptor's element order drives both methods and childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.socket.event

import com.tormetor.android.stocks.common.domain.model.deposit.DepositReminderConfiguration
import com.tormetor.android.stocks.common.domain.model.deposit.DepositReminderConfigurationSerializer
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
object WebSocketDepositReminderConfigurationEventBodySerializer :
    GeneratedSerializer<DepositInfo> {
    /**
     * Both elements are added with isOptional false, so input lacking either one is not valid;
     * unlike the event serializers, no discriminator annotation is attached.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.common.domain.socket.account.WebSocketDepositReminderConfigurationEvent.Body",
        WebSocketDepositReminderConfigurationEventBodySerializer,
        2
    )
        .apply {
            addElement("userId", false)
            addElement("depositReminderConfiguration", false)
        }

    override fun deserialize(decoder: Decoder): DepositInfo {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        decoder.decodeSequentially()

        var userId: String? = null
        var depositReminderConfiguration: DepositReminderConfiguration? = null
        // Bit i is set when element i was read; the constructor checks the required ones.
        var seen = 0
        // The label lets the DECODE_DONE branch leave the while loop from inside when. Any index
        // besides 0 and 1 throws. An object with only userId ends with seen 1, and with both keys
        // it ends with seen 3.
        findElements@ while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    userId = decoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The configuration read so far, null on first sight, is passed as the
                    // previous value.
                    depositReminderConfiguration = decoder.decodeSerializableElement(
                        descriptor,
                        1,
                        DepositReminderConfigurationSerializer,
                        depositReminderConfiguration
                    )
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> break@findElements
                else -> throw UnknownFieldException(index)
            }
        }
        // This closes the composite decoder once DECODE_DONE has been returned.
        decoder.endStructure(descriptor)

        return DepositInfo(seen, userId, depositReminderConfiguration)
    }

    override fun serialize(encoder: Encoder, value: DepositInfo) {
        encoder.apply {
            val descriptor = descriptor
            val encoder = encoder.beginStructure(descriptor)
            // value.reference is written under the name userId at index 0, so it is the field that
            // decoding reads back into userId.
            encoder.encodeStringElement(descriptor, 0, value.reference)
            encoder.encodeSerializableElement(
                descriptor,
                1,
                DepositReminderConfigurationSerializer,
                value.depositDetails
            )
            encoder.endStructure(descriptor)
        }
    }

    /**
     * The order is String for userId at 0, then the configuration serializer at 1, matching
     * descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            DepositReminderConfigurationSerializer
        )
}
