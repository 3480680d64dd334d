/*
 * Converts CommunicationConfigData to and from a structure with one required element,
 * "communicationConfiguration" at index 0, whose content goes through
 * CommunicationConfigurationSerializer. Decoding loops over element indices until DECODE_DONE,
 * records the value and a one-bit mask, and builds CommunicationConfigData from both. Encoding
 * writes the configuration property at index 0 and then closes the structure.
 */
package app.socket.event

import com.tormetor.android.stocks.common.domain.model.user.CommunicationConfiguration
import com.tormetor.android.stocks.common.domain.model.user.CommunicationConfigurationSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CommunicationConfigurationBodySerializer : GeneratedSerializer<CommunicationConfigData> {
    /**
     * The count 1 matches the single addElement call, and the element is flagged as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.socket.account.WebSocketCommunicationConfigurationChangedEvent.Body", this, 1).apply {
        addElement("communicationConfiguration", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CommunicationConfigurationSerializer)

    override fun deserialize(decoder: Decoder): CommunicationConfigData {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var communicationConfiguration: CommunicationConfiguration? = null
        // bit mask of the elements that were read
        var seen = 0
        loop@ while (true) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    // Passing the current value as previousValue means that a duplicated key gives
                    // the decoder the first configuration while the second one is read.
                    communicationConfiguration = compositeDecoder.decodeSerializableElement(descriptor, elementIndex, CommunicationConfigurationSerializer, communicationConfiguration)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // seen is 1 if the element was read and 0 if the input ended without it; in that case the
        // configuration handed to the constructor is null.
        return CommunicationConfigData(seen, communicationConfiguration)
    }

    override fun serialize(encoder: Encoder, value: CommunicationConfigData) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The property is named configuration while the wire element is
        // communicationConfiguration; only index 0 ties the two together.
        compositeEncoder.encodeSerializableElement(descriptor, 0, CommunicationConfigurationSerializer, value.configuration)
        compositeEncoder.endStructure(descriptor)
    }

}
