// PluginGeneratedSerialDescriptor and StringSerializer are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.tormetor.android.stocks.common.domain.model.logbook

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import org.joda.time.DateTime

/**
 * Reads and writes AssetDepositCorporateActionEntry as three elements: creationDate, envelopId and
 * the nested AssetCorpAction under the key content.
 */
object AssetDepositCorporateActionEntrySerializer : GeneratedSerializer<AssetDepositCorporateActionEntry> {
    /**
     * The serial name asset_deposit, not the class name, is the name formats and polymorphic
     * serialization record for this type. Changing it changes the name written for it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("asset_deposit", this, 3).apply {
            addElement("creationDate", false)
            addElement("envelopId", false)
            addElement("content", false)
        }

    /**
     * The descriptor takes its element descriptors from this array, so index 2 must stay
     * AssetCorpActionSerializer, the serializer that serialize and deserialize use for content.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            AssetDepositCorporateActionEntry.childSerializers[0],
            StringSerializer,
            AssetCorpActionSerializer,
        )

    override fun deserialize(decoder: Decoder): AssetDepositCorporateActionEntry {
        val desc = this.descriptor
        val input = decoder.beginStructure(desc)
        // Only index 0 of the shared array is used, for the DateTime creationDate.
        val cachedSerializers = AssetDepositCorporateActionEntry.childSerializers
        var creationDate: DateTime?
        var envelopId: String?
        var assetCorpAction: AssetCorpAction?
        var mask: Int
        var decoding: Boolean
        creationDate = null
        envelopId = null
        assetCorpAction = null
        decoding = true
        mask = 0
        // The result is ignored: elements are always decoded by index
        input.decodeSequentially()
        // The nested ifs send index 0 past them to the creationDate block at the end of the loop,
        // 1 to envelopId and 2 to the nested action. Any other index except -1 goes to
        // UnknownFieldException.
        while (decoding) {
            val index = input.decodeElementIndex(desc)
            if (index == -1) {
                decoding = false
                continue
            }
            if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        // Decoding content runs AssetCorpActionSerializer.deserialize, which opens
                        // and closes its own nested structure.
                        assetCorpAction =
                            (
                                input.decodeSerializableElement(
                                    desc,
                                    2,
                                    AssetCorpActionSerializer,
                                    assetCorpAction,
                                ) as AssetCorpAction?
                            )
                        // The bits are 0x1, 0x2 and 0x4 for indices 0, 1 and 2. Input with all
                        // three elements yields mask 0x7, and input lacking creationDate yields
                        // 0x6.
                        mask = mask or 0x4
                        continue
                    }
                    throw UnknownFieldException(index)
                }
                envelopId = input.decodeStringElement(desc, 1)
                mask = mask or 0x2
                continue
            }
            creationDate =
                (
                    input.decodeSerializableElement(
                        desc,
                        0,
                        cachedSerializers[0],
                        creationDate,
                    ) as DateTime?
                )
            mask = mask or 0x1
        }
        input.endStructure(desc)
        // The mask goes first, followed by the values in index order, matching the constructor
        // that accepts the mask.
        return AssetDepositCorporateActionEntry(mask, creationDate, envelopId, assetCorpAction)
    }

    /**
     * Writes all three elements in index order with the same serializers deserialize uses, so
     * nothing is skipped even when a value equals some default.
     */
    override fun serialize(
        encoder: Encoder,
        value: AssetDepositCorporateActionEntry,
    ) {
        val desc = this.descriptor
        val output = encoder.beginStructure(desc)
        val cachedSerializers = AssetDepositCorporateActionEntry.childSerializers
        output.encodeSerializableElement(desc, 0, cachedSerializers[0], value.creationDate)
        output.encodeStringElement(desc, 1, value.envelopId)
        output.encodeSerializableElement(desc, 2, AssetCorpActionSerializer, value.assetCorpAction)
        output.endStructure(desc)
    }
}
