/*
 * Converts SymbolData to and from a structure whose single required element is the string "userId"
 * at index 0. Decoding reads that string into symbol, sets bit 1 in the mask when it arrives and
 * builds SymbolData from both. Encoding writes value.symbol back under userId.
 */
package app.socket.event

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object WithdrawalWaiverAcceptedBodySerializer : GeneratedSerializer<SymbolData> {
    /**
     * One element is declared, matching the count 1; its wire name userId reaches the symbol
     * property only through index 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.socket.account.WebSocketWithdrawalWaiverAcceptedEvent.Body", this, 1).apply {
        addElement("userId", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The String serializer at index 0 supplies the descriptor for the userId element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): SymbolData {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var symbol: String? = null
        // bit mask of the elements that were read
        var seen = 0
        loop@ while (true) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    // The string is read directly, without a nested serializer, and a repeated
                    // userId key overwrites the earlier value.
                    symbol = compositeDecoder.decodeStringElement(descriptor, elementIndex)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input without userId ends with seen = 0 and symbol = null; with userId present,
        // seen = 1.
        return SymbolData(seen, symbol)
    }

    override fun serialize(encoder: Encoder, value: SymbolData) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // value.symbol is written at index 0, the slot that the descriptor calls userId.
        compositeEncoder.encodeStringElement(descriptor, 0, value.symbol)
        compositeEncoder.endStructure(descriptor)
    }

}
