/*
 * Reads and writes a PayloadMessage as a two-element structure named inbox.notification: an
 * optional string t at index 0 and a required body at index 1, handled by InboxSerializer.
 * deserialize records the elements it sees in a bitmask, which is also handed to the
 * PayloadMessage constructor. serialize delegates the first part of the output to
 * WebSocketEvent.writeSelf and then writes body itself.
 */
package app.socket.messages2

import app.inbox.model.Inbox
import app.inbox.model.InboxSerializer
import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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

@OptIn(InternalSerializationApi::class)
internal object InboxNotificationSerializer : GeneratedSerializer<PayloadMessage> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("inbox.notification", this, 2).apply {
        addElement("t", isOptional = true)
        addElement("body", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): PayloadMessage = decoder.decodeStructure(descriptor) {
        var t: String? = null
        var payload: Inbox? = null
        // Bit 1 marks t and bit 2 marks body. For example, input with only body yields seen = 2,
        // and t stays null.
        var seen = 0
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    t = decodeStringElement(descriptor, index)
                    seen = seen or 1
                }
                1 -> {
                    // The prior payload is passed as the previous value, and a repeated body key
                    // replaces it.
                    payload = decodeSerializableElement(descriptor, index, InboxSerializer, payload)
                    seen = seen or 2
                }
                // DECODE_DONE ends reading. Any index other than 0 or 1 throws.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        // "body" is required
        if ((seen and 2) != 2) throwMissingFieldException(seen, 2, descriptor)

        // Reached only when bit 2 is set, so payload was assigned and requireNotNull does not
        // throw. The raw seen mask is forwarded as the first constructor argument.
        PayloadMessage(seen, t, requireNotNull(payload))
    }

    override fun serialize(encoder: Encoder, value: PayloadMessage) {
        encoder.encodeStructure(descriptor) {
            // This function never encodes index 0 itself. Whatever precedes body comes from
            // WebSocketEvent.writeSelf, which receives this composite encoder and the same
            // descriptor.
            WebSocketEvent.writeSelf(value, this, descriptor)
            encodeSerializableElement(descriptor, 1, InboxSerializer, value.payload)
        }
    }

    /**
     * Index-aligned with the descriptor: String for t and InboxSerializer for body.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), InboxSerializer)

}
