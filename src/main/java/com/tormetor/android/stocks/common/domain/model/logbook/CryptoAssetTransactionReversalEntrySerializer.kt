/*
 * Converts a CryptoAssetTransactionReversalEntry to and from a three-element structure with the
 * serial name crypto_asset_redeem. The elements are creationDate, whose serializer comes from
 * CryptoAssetTransactionReversalEntry.childSerializers[0], then envelopId as a string, then an
 * AssetCorpAction named content, which is handled by AssetCorpActionSerializer. Deserialize
 * gathers the elements in any order into nullable locals and a mask of the indices it saw, and the
 * constructor receives the mask together with the values. Serialize writes the same three indices
 * in fixed order, so the descriptor, the when branches and childSerializers have to agree on index
 * numbering.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import org.joda.time.DateTime

@OptIn(InternalSerializationApi::class)
object CryptoAssetTransactionReversalEntrySerializer : GeneratedSerializer<CryptoAssetTransactionReversalEntry> {
    override fun deserialize(decoder: Decoder): CryptoAssetTransactionReversalEntry {
        var creationDate: DateTime? = null
        var envelopId: String? = null
        var assetCorpAction: AssetCorpAction? = null
        // bit mask of the decoded elements
        var seen = 0
        decoder.beginStructure(descriptor).run {
            decodeSequentially()
            // Each pass handles one element index reported by the format; DECODE_DONE ends the
            // loop, and an index not in 0..2 raises UnknownFieldException.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The result is cast to DateTime?, so a child serializer of another type
                        // throws ClassCastException at this point.
                        creationDate = decodeSerializableElement(descriptor,
                            0,
                            CryptoAssetTransactionReversalEntry.childSerializers[0],
                            creationDate) as DateTime?
                        seen = seen or 1
                    }
                    1 -> {
                        envelopId = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        assetCorpAction = decodeSerializableElement(descriptor, 2, AssetCorpActionSerializer, assetCorpAction)
                        // The mask uses 1 for creationDate, 2 for envelopId and 4 for content; for
                        // example, only a date and content yields 1 or 4 = 5.
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // endStructure has to follow the loop so the format can close the structure it opened.
            endStructure(descriptor)
        }
        return CryptoAssetTransactionReversalEntry(seen, creationDate, envelopId, assetCorpAction)
    }

    override fun serialize(encoder: Encoder, value: CryptoAssetTransactionReversalEntry) {
        encoder.beginStructure(descriptor).run {
            // The cast to KSerializer<Any?> lets creationDate be handed to a serializer whose type
            // parameter is not known in this code.
            encodeSerializableElement(
                descriptor,
                0,
                CryptoAssetTransactionReversalEntry.childSerializers[0] as KSerializer<Any?>,
                value.creationDate
            )
            encodeStringElement(descriptor, 1, value.envelopId)
            encodeSerializableElement(descriptor, 2, AssetCorpActionSerializer, value.assetCorpAction)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(CryptoAssetTransactionReversalEntry.childSerializers[0], StringSerializer, AssetCorpActionSerializer)

    /**
     * The serial name crypto_asset_redeem is the class discriminator value used in polymorphic
     * encoding; element 2 is named content, although the property is assetCorpAction.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("crypto_asset_redeem", this, 3).apply {
        addElement("creationDate", false)
        addElement("envelopId", false)
        addElement("content", false)
    }
}
