/*
 * Converts InvestmentItem values to and from kotlinx.serialization formats as a six-element
 * structure: isin, name, amountToInvest, securityType, tobRate and countryCode. The descriptor
 * sets names and indexes, and childSerializers lists the matching serializer per index.
 * InvestmentItem's own serializer array supplies the serializers for indexes 3 to 5. Only
 * countryCode is declared optional, so serialize may leave it out. deserialize tracks which
 * elements arrived in a bit mask and passes it to InvestmentItem's constructor along with the
 * values.
 */
package app.raltatec.serialization

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import money.exchange.BigMoneySerializer

object InvestmentItemSerializer : GeneratedSerializer<InvestmentItem> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem", this, 6
        ).apply {
            addElement("isin", false)
            addElement("name", false)
            addElement("amountToInvest", false)
            addElement("securityType", false)
            addElement("tobRate", false)
            // true marks countryCode as optional, the only such element here. Its value is read
            // from and stored into the country property, so the element name and the property name
            // differ.
            addElement("countryCode", true)
        }

    /**
     * Indexes 4 and 5 wrap InvestmentItem's serializers in nullable because tobRate and country
     * can be null. Index 3 is used as is, since securityType goes through a non-null call.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        BigMoneySerializer,
        InvestmentItem.childSerializers[3],
        InvestmentItem.childSerializers[4].nullable,
        InvestmentItem.childSerializers[5].nullable
    )

    override fun serialize(encoder: Encoder, value: InvestmentItem) {
        val elemDesc = descriptor
        val composite = encoder.beginStructure(elemDesc)
        composite.encodeStringElement(elemDesc, 0, value.isin)
        composite.encodeStringElement(elemDesc, 1, value.name)
        composite.encodeSerializableElement(elemDesc, 2, BigMoneySerializer, value.amountToInvest)
        val serializers = InvestmentItem.childSerializers
        composite.encodeSerializableElement(elemDesc, 3, serializers[3], value.securityType)
        // tobRate is always passed to the encoder, even when null, because its element is not
        // optional.
        composite.encodeNullableSerializableElement(elemDesc, 4, serializers[4], value.tobRate)
        // countryCode is written when the format asks for default values or country is non-null.
        // If country is null and the format skips defaults, the element is left out, and decoding
        // then leaves country null with bit 0x20 clear.
        if (composite.shouldEncodeElementDefault(elemDesc, 5) || value.country != null) {
            composite.encodeNullableSerializableElement(elemDesc, 5, serializers[5], value.country)
        }
        composite.endStructure(elemDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): InvestmentItem {
        val elemDesc = descriptor
        val composite = decoder.beginStructure(elemDesc)
        var done = false
        var isin: String? = null
        var name: String? = null
        var amountToInvest: BigMoney? = null
        var securityType: SecurityType? = null
        var tobRate: java.math.BigDecimal? = null
        var country: Country? = null
        // Reading every element gives 0x3F (63). An input without countryCode gives 0x1F (31),
        // which is what an item written with a null country produces when defaults are skipped.
        var bitMask = 0
        var idx = 0
        val serializers = InvestmentItem.childSerializers
        // Elements are always read by index, whatever this returns.
        composite.decodeSequentially()
        while (!done) {
            // -1 ends the loop, and any index above 5 throws UnknownFieldException.
            idx = composite.decodeElementIndex(elemDesc)
            when (idx) {
                -1 -> done = true
                0 -> {
                    isin = composite.decodeStringElement(elemDesc, 0)
                    bitMask = bitMask or 0x1
                }

                1 -> {
                    name = composite.decodeStringElement(elemDesc, 1)
                    bitMask = bitMask or 0x2
                }

                2 -> {
                    amountToInvest =
                        composite.decodeSerializableElement(
                            elemDesc,
                            2,
                            BigMoneySerializer,
                            amountToInvest
                        )
                    bitMask = bitMask or 0x4
                }

                3 -> {
                    securityType =
                        composite.decodeSerializableElement(
                            elemDesc,
                            3,
                            serializers[3],
                            securityType
                        )
                    bitMask = bitMask or 0x8
                }

                4 -> {
                    // The nullable call accepts an explicit null for tobRate. The variable stays
                    // null but bit 0x10 is still set, recording that the element was present.
                    tobRate = composite.decodeNullableSerializableElement(
                        elemDesc, 4,
                        serializers[4], tobRate
                    )
                    bitMask = bitMask or 0x10
                }

                5 -> {
                    country = composite.decodeNullableSerializableElement(
                        elemDesc, 5,
                        serializers[5], country
                    )
                    bitMask = bitMask or 0x20
                }

                else -> throw kotlinx.serialization.UnknownFieldException(idx)
            }
        }
        // endStructure must follow the loop so the decoder finishes the structure before
        // construction.
        composite.endStructure(elemDesc)
        // The mask comes first, then the values in index order, with country last.
        return InvestmentItem(
            bitMask,
            isin,
            name,
            amountToInvest,
            securityType,
            tobRate,
            country
        )
    }
}
