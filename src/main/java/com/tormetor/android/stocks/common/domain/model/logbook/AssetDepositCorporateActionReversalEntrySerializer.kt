/*
 * Converts AssetDepositCorporateActionReversalEntry to and from a kotlinx.serialization structure
 * with three elements: creationDate, envelopId, and the asset corporate action stored under the
 * name content. serialize writes indices 0, 1 and 2 in order between beginStructure and
 * endStructure. deserialize accepts the indices in whatever order the decoder gives them and
 * records each one in a bit mask. The descriptor built in init fixes the names and indices, and
 * childSerializers() lists the serializer for each index. All four places must give the same
 * property the same index.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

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

import org.joda.time.DateTime

@OptIn(InternalSerializationApi::class)
object AssetDepositCorporateActionReversalEntrySerializer : GeneratedSerializer<AssetDepositCorporateActionReversalEntry> {

    override fun serialize(encoder: Encoder, value: AssetDepositCorporateActionReversalEntry) {
        val connectedSerialDescriptor = descriptor
        val encoder1 = encoder.beginStructure(connectedSerialDescriptor)

        with(encoder1) {
            // Index 0 uses the entry class's own serializer for creationDate, taken from its
            // childSerializers array rather than named here, so the DateTime encoding is whatever
            // that class defines.
            this.encodeSerializableElement(connectedSerialDescriptor, 0, AssetDepositCorporateActionReversalEntry.childSerializers[0], value.creationDate)
            this.encodeStringElement(connectedSerialDescriptor, 1, value.envelopId)
            // The corporate action is written as a nested structure by AssetCorpActionSerializer,
            // under the element name content that init assigns to index 2.
            this.encodeSerializableElement(connectedSerialDescriptor, 2, AssetCorpActionSerializer, value.assetCorpAction)
            endStructure(connectedSerialDescriptor)
        }
    }

    override fun deserialize(decoder: Decoder): AssetDepositCorporateActionReversalEntry {
        val connectedSerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(connectedSerialDescriptor)

        val serializers = AssetDepositCorporateActionReversalEntry.childSerializers
        var creationDate: org.joda.time.DateTime? = null
        // One bit per element that has been read
        var fieldMask = 0
        var envelopId: String? = null
        var assetCorpAction: AssetCorpAction? = null

        with(compositeDecoder) {
            decodeSequentially()
            // Loops until the decoder reports DECODE_DONE. An index outside 0 to 2, including the
            // code a decoder gives for an unknown name, ends in UnknownFieldException.
            while (true) {
                val index = decodeElementIndex(connectedSerialDescriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The cast is needed because the serializer array is not typed to
                        // DateTime.
                        creationDate = decodeSerializableElement(connectedSerialDescriptor, 0, serializers[0], creationDate) as DateTime?
                        fieldMask = fieldMask or 1
                    }
                    1 -> {
                        envelopId = decodeStringElement(connectedSerialDescriptor, 1)
                        fieldMask = fieldMask or 2
                    }
                    2 -> {
                        assetCorpAction = decodeSerializableElement(connectedSerialDescriptor, 2, AssetCorpActionSerializer, assetCorpAction)
                        fieldMask = fieldMask or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(connectedSerialDescriptor)
        }

        // Elements that never arrived stay null and keep their bit clear. For example, input with
        // only creationDate and envelopId gives a mask of 1 or 2 = 3, and the constructor gets
        // that mask with a null assetCorpAction.
        return AssetDepositCorporateActionReversalEntry(fieldMask, creationDate, envelopId, assetCorpAction)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(AssetDepositCorporateActionReversalEntry.childSerializers[0], String.serializer(), AssetCorpActionSerializer)
    }

    override val descriptor: SerialDescriptor

    init {
        // The serial name asset_redeem, not the class name, identifies this type to formats, for
        // example as the class discriminator in polymorphic JSON. The count 3 must equal the
        // addElement calls below.
        val serialDescriptor = PluginGeneratedSerialDescriptor("asset_redeem", AssetDepositCorporateActionReversalEntrySerializer, 3)
        serialDescriptor.addElement("creationDate", false)
        serialDescriptor.addElement("envelopId", false)
        serialDescriptor.addElement("content", false)
        descriptor = serialDescriptor
    }
}
