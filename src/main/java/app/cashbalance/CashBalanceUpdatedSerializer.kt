/*
 * Converts AccountSocketMessage, whose serial name is cashBalance.updated, to and from a structure
 * of an optional string "t" and a required Account "body". Decoding reads both elements into
 * holders and passes them, with a seen mask, to AccountSocketMessage. Encoding hands the message
 * to WebSocketEvent.writeSelf and then writes the body through AccountSerializer.
 */
package app.cashbalance

import kotlinx.serialization.json.JsonClassDiscriminator
import com.tormetor.android.stocks.common.domain.model.portfolio.Account
import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.portfolio.serialization.AccountSerializer

public object CashBalanceUpdatedSerializer : GeneratedSerializer<AccountSocketMessage> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("cashBalance.updated", this, 2).apply {
        addElement("t", true)
        addElement("body", false)
        // JsonClassDiscriminator("t") names "t" as the key Json reads the type from, which is the
        // same name as element 0.
        pushClassAnnotation(JsonClassDiscriminator("t"))
    }

    override fun deserialize(decoder: Decoder): AccountSocketMessage {
        // The descriptor is read once into desc and reused for every call on this structure.
        val desc = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        composite.decodeSequentially()
        var account: Account? = null
        var decoding = true
        var type: String? = null
        // Bit n is set once element n has been decoded.
        var seen = 0
        while(decoding) {
            val index = composite.decodeElementIndex(desc)
            when(index) {
                -1 -> decoding = false
                0 -> {
                    // Because "t" is optional, a message that carries only a body leaves type null
                    // and gives seen = 2.
                    type = composite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    account = composite.decodeSerializableElement(desc, 1, AccountSerializer, account)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(desc)
        return AccountSocketMessage(seen, type, account)
    }

    override fun serialize(encoder: Encoder, value: AccountSocketMessage) {
        val desc = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(desc)
        // Nothing in this method writes element 0. writeSelf receives the same encoder and
        // descriptor before the body is written.
        WebSocketEvent.writeSelf(value, composite, desc)
        composite.encodeSerializableElement(desc, 1, AccountSerializer, value.account)
        composite.endStructure(desc)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, AccountSerializer)
}
