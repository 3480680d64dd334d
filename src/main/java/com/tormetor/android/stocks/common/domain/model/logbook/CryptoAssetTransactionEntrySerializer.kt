/*
 * Reads and writes a CryptoAssetTransactionEntry as a three-element structure with the serial name
 * crypto_asset_deposit: a creation DateTime, an envelopId string, and an AssetCorpAction stored
 * under the element name content. The date uses the serializer at
 * CryptoAssetTransactionEntry.childSerializers[0], and the content uses AssetCorpActionSerializer,
 * both when reading and when writing. Decoding fills nullable locals and a bit mask of the indices
 * seen, then builds the entry from all of them. The element order declared in the descriptor is
 * the order the when branches, the encode calls and childSerializers rely on.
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
object CryptoAssetTransactionEntrySerializer : GeneratedSerializer<CryptoAssetTransactionEntry> {
    override fun deserialize(decoder: Decoder): CryptoAssetTransactionEntry {
        var creationDate: DateTime? = null
        var envelopId: String? = null
        var assetCorpAction: AssetCorpAction? = null
        // bit mask of the decoded elements
        var seen = 0
        decoder.beginStructure(descriptor).run {
            decodeSequentially()
            // The loop stops at DECODE_DONE, and an index above 2 throws UnknownFieldException.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The cast narrows the decoded element to DateTime?; a child serializer
                        // that yields any other type fails here with ClassCastException.
                        creationDate = decodeSerializableElement(descriptor,
                            0,
                            CryptoAssetTransactionEntry.childSerializers[0],
                            creationDate) as DateTime?
                        seen = seen or 1
                    }
                    1 -> {
                        envelopId = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        assetCorpAction = decodeSerializableElement(descriptor, 2, AssetCorpActionSerializer, assetCorpAction)
                        // Bits 1, 2 and 4 stand for indices 0, 1 and 2: a record with all three
                        // elements gives seen = 7, and one that lacks envelopId gives 5.
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        return CryptoAssetTransactionEntry(seen, creationDate, envelopId, assetCorpAction)
    }

    override fun serialize(encoder: Encoder, value: CryptoAssetTransactionEntry) {
        encoder.beginStructure(descriptor).run {
            // The unchecked cast to KSerializer<Any?> is what allows the DateTime to be passed as
            // the value to a serializer whose element type is not declared here.
            encodeSerializableElement(
                descriptor, 0, CryptoAssetTransactionEntry.childSerializers[0] as KSerializer<Any?>, value.creationDate
            )
            encodeStringElement(descriptor, 1, value.envelopId)
            encodeSerializableElement(descriptor, 2, AssetCorpActionSerializer, value.content)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(CryptoAssetTransactionEntry.childSerializers[0], StringSerializer, AssetCorpActionSerializer)

    /**
     * kotlinx.serialization uses a descriptor's serial name as the class discriminator value in
     * polymorphic encoding, so renaming crypto_asset_deposit changes what is written and what is
     * expected when reading.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("crypto_asset_deposit", this, 3).apply {
        addElement("creationDate", false)
        addElement("envelopId", false)
        addElement("content", false)
    }
}
