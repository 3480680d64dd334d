/*
 * Converts Security to and from kotlinx.serialization formats through a 17-element descriptor
 * whose order fixes every index used below. childSerializers, deserialize and serialize share
 * those indices. For tags, status, country, securityType and graphTypes they take element
 * serializers from Security.serializer() via the private childSerializers extension. Decoding
 * accepts elements in any order, records each one in bitMask0, fails if any of the first eight is
 * missing, and substitutes defaults for status and graphTypes when they are absent. Encoding
 * writes the first eight unconditionally, and writes the optional ones only when they differ from
 * their defaults or the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tormetor.android.stocks.common.domain.model.security

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.order.JsonNamesAnnotation
import com.tormetor.android.stocks.common.domain.model.search.Tag
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import money.exchange.BigMoneySerializer
import money.exchange.ForexQuoteSerializer

/**
 * Casts Security's serializer to GeneratedSerializer to reach its per-element serializers; the
 * getter runs again on every access, and the cast throws if that serializer is of another kind.
 */
private val Security.Companion.childSerializers: Array<KSerializer<*>>
    get() = (Security.serializer() as GeneratedSerializer<*>).childSerializers()

@OptIn(InternalSerializationApi::class)
@Suppress("SimplifyBooleanWithConstants", "RedundantVisibilityModifier")
public object SecuritySerializer : GeneratedSerializer<Security> {
    // Indices follow the addElement order: id is 0 and isAvailableForInvestmentPlan is 16.
    // Reordering these lines shifts every index used in childSerializers, deserialize and
    // serialize.
    public override val descriptor: SerialDescriptor = run {
        val elementsCount = 17
        val serialName = "com.tormetor.android.stocks.common.domain.model.security.Security"
        val serial = SecuritySerializer
        val generatedSerialDescriptor = PluginGeneratedSerialDescriptor(
            serialName,
            serial,
            elementsCount
        )

        // Elements 0 to 7 pass false (required) and 8 to 16 pass true (optional), matching the
        // 0xFF presence check and the defaults applied in deserialize.
        generatedSerialDescriptor.addElement("id", false)
        generatedSerialDescriptor.addElement("name", false)
        generatedSerialDescriptor.addElement("tickerCode", false)
        generatedSerialDescriptor.addElement("bid", false)
        generatedSerialDescriptor.addElement("offer", false)
        generatedSerialDescriptor.addElement("description", false)
        generatedSerialDescriptor.addElement("openingBid", false)
        generatedSerialDescriptor.addElement("closingBid", false)
        generatedSerialDescriptor.addElement("tags", true)
        // Optional, because deserialize falls back to SecurityStatus.ACTIVE when it is absent.
        generatedSerialDescriptor.addElement("status", true)
        generatedSerialDescriptor.addElement("countryCode", true)
        generatedSerialDescriptor.addElement("keyInformationURL", true)
        generatedSerialDescriptor.addElement("securityType", true)
        // pushAnnotation attaches to the most recently added element, securityType (index 12), so
        // this line must stay directly after its addElement. It gives that element the extra name
        // "type".
        generatedSerialDescriptor.pushAnnotation(JsonNamesAnnotation(arrayOf<String>("type"), 4))
        generatedSerialDescriptor.addElement("graphTypes", true)
        generatedSerialDescriptor.addElement("stats", true)
        generatedSerialDescriptor.addElement("forexQuote", true)
        generatedSerialDescriptor.addElement("isAvailableForInvestmentPlan", true)

        generatedSerialDescriptor
    }


    @Suppress("UNCHECKED_CAST", "ArrayInDataClass")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Positions must match the descriptor. graphTypes (13) is the only optional element
        // without a nullable wrapper, and 14 and 15 use ProductStatsSerializer and
        // ForexQuoteSerializer from this code.
        val blockreturn = arrayOf<KSerializer<*>>(StringSerializer, StringSerializer, StringSerializer, BigMoneySerializer, BigMoneySerializer, StringSerializer.nullable, BigMoneySerializer.nullable, BigMoneySerializer.nullable, (Security.childSerializers[8] as KSerializer<Any>).nullable, (Security.childSerializers[9] as KSerializer<Any>).nullable, (Security.childSerializers[10] as KSerializer<Any>).nullable, StringSerializer.nullable, (Security.childSerializers[12] as KSerializer<Any>).nullable, Security.childSerializers[13], ProductStatsSerializer.nullable, ForexQuoteSerializer.nullable, BooleanSerializer.nullable)
        return blockreturn
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Security {
        // Fetched once per call and used for indices 8, 9, 10, 12 and 13.
        val sr0 = Security.childSerializers
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        // The return value is ignored, so decoding always takes the index-driven loop.
        compositeDecoder.decodeSequentially()
        // Each set bit marks an element that was read from the input.
        var bitMask0 = 0
        // Every local starts as null; the required ones are unwrapped with !! only after the
        // presence check that follows the loop.
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: BigMoney? = null
        var local4: BigMoney? = null
        var local5: String? = null
        var local6: BigMoney? = null
        var local7: BigMoney? = null
        var local8: List<Tag>? = null
        var local9: SecurityStatus? = null
        var local10: Country? = null
        var local11: String? = null
        var local12: SecurityType? = null
        var local13: List<Any>? = null
        var local14: ProductStats? = null
        var local15: ForexQuote? = null
        var local16: Boolean? = null
        var `input$iv` = true
        var `index$iv` = 0
        // Reads until decodeElementIndex returns -1; any index outside 0 to 16 throws
        // UnknownFieldException.
        loop@ while (`input$iv`) {
            `index$iv` = compositeDecoder.decodeElementIndex(serialDesc)
            onBranch@ when (`index$iv`) {
                -1 -> `input$iv` = false
                0 -> {
                    // Plain string elements; these and the BigMoney elements at 3 and 4 are
                    // decoded without a nullable wrapper.
                    local0 = compositeDecoder.decodeStringElement(serialDesc, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    local1 = compositeDecoder.decodeStringElement(serialDesc, 1)
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    local2 = compositeDecoder.decodeStringElement(serialDesc, 2)
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> {
                    local3 = compositeDecoder.decodeSerializableElement(serialDesc, 3, BigMoneySerializer, local3)
                    bitMask0 = bitMask0 or 0x00000008
                }
                4 -> {
                    local4 = compositeDecoder.decodeSerializableElement(serialDesc, 4, BigMoneySerializer, local4)
                    bitMask0 = bitMask0 or 0x00000010
                }
                5 -> {
                    local5 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 5, StringSerializer, local5)
                    bitMask0 = bitMask0 or 0x00000020
                }
                6 -> {
                    local6 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 6, BigMoneySerializer, local6)
                    bitMask0 = bitMask0 or 0x00000040
                }
                7 -> {
                    local7 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 7, BigMoneySerializer, local7)
                    bitMask0 = bitMask0 or 0x00000080
                }
                8 -> {
                    // An unchecked cast of the borrowed serializer to the element type; the same
                    // pattern is used for 9, 10, 12 and 13.
                    local8 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 8, sr0[8] as KSerializer<List<Tag>>, local8)
                    bitMask0 = bitMask0 or 0x00000100
                }
                9 -> {
                    local9 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 9, sr0[9] as KSerializer<SecurityStatus>, local9)
                    bitMask0 = bitMask0 or 0x00000200
                }
                10 -> {
                    local10 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 10, sr0[10] as KSerializer<Country>, local10)
                    bitMask0 = bitMask0 or 0x00000400
                }
                11 -> {
                    local11 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 11, StringSerializer, local11)
                    bitMask0 = bitMask0 or 0x00000800
                }
                12 -> {
                    local12 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 12, sr0[12] as KSerializer<SecurityType>, local12)
                    bitMask0 = bitMask0 or 0x00001000
                }
                13 -> {
                    // Uses the non-nullable decode call because graphTypes has no null form,
                    // unlike the other optional elements.
                    local13 = compositeDecoder.decodeSerializableElement(serialDesc, 13, sr0[13] as KSerializer<List<Any>>, local13)
                    bitMask0 = bitMask0 or 0x00002000
                }
                14 -> {
                    local14 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 14, ProductStatsSerializer, local14)
                    bitMask0 = bitMask0 or 0x00004000
                }
                15 -> {
                    local15 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 15, ForexQuoteSerializer, local15)
                    bitMask0 = bitMask0 or 0x00008000
                }
                16 -> {
                    local16 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 16, BooleanSerializer, local16)
                    bitMask0 = bitMask0 or 0x00010000
                }
                else -> throw UnknownFieldException(`index$iv`)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // 0xFF covers bits 0 to 7, the required id through closingBid. Example: if only id, name
        // and tickerCode arrived, bitMask0 and 0xFF is 0x07, so the exception reports the missing
        // elements.
        if (0xFF != (bitMask0 and 0xFF)) throwMissingFieldException(bitMask0, 0xFF, serialDesc)
        // Locals 5 to 7 may legitimately be null because those elements are required but nullable.
        // status becomes ACTIVE when bit 0x200 is unset, graphTypes becomes an empty list when bit
        // 0x2000 is unset, and the remaining optional fields stay null when absent.
        return Security(local0!!, local1!!, local2!!, local3!!, local4!!, local5, local6, local7, local8,
            if ((bitMask0 and 0x200) != 0) local9 else SecurityStatus.ACTIVE, local10, local11, local12,
            (if ((bitMask0 and 0x2000) != 0) local13!! else listOf()) as List<PriceChartTimeFrame>, local14, local15, local16)
    }

    fun initialize() {
    }
    
    override fun serialize(encoder: Encoder, value: Security) {
        // Fetched once and used for the borrowed serializers at indices 8, 9, 10, 12 and 13.
        val sr0 = Security.childSerializers
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        val output = compositeEncoder
        val its = value
        // Elements 0 to 7 are written unconditionally, so a decoder always finds what the 0xFF
        // check requires.
        output.encodeStringElement(serialDesc, 0, its.id)
        output.encodeStringElement(serialDesc, 1, its.name)
        output.encodeStringElement(serialDesc, 2, its.tickerCode)
        output.encodeSerializableElement(serialDesc, 3, BigMoneySerializer, its.bid)
        output.encodeSerializableElement(serialDesc, 4, BigMoneySerializer, its.offer)
        // description, openingBid and closingBid are written even when null, because deserialize
        // treats them as required.
        output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer, its.description)
        output.encodeNullableSerializableElement(serialDesc, 6, BigMoneySerializer, its.openingBid)
        output.encodeNullableSerializableElement(serialDesc, 7, BigMoneySerializer, its.closingBid)
        // Each optional element is skipped when it equals its default, unless the format's
        // shouldEncodeElementDefault says otherwise. These defaults must match the ones
        // deserialize substitutes for a value to survive a round trip.
        if (output.shouldEncodeElementDefault(serialDesc, 8) || its.tags != null) output.encodeNullableSerializableElement(serialDesc, 8, sr0[8] as KSerializer<List<Tag>>, its.tags)
        // Example: a status of ACTIVE is omitted by default, and deserialize restores ACTIVE when
        // the key is missing.
        if (output.shouldEncodeElementDefault(serialDesc, 9) || its.status != SecurityStatus.ACTIVE) output.encodeNullableSerializableElement(serialDesc, 9, sr0[9] as KSerializer<SecurityStatus>, its.status)
        if (output.shouldEncodeElementDefault(serialDesc, 10) || its.country != null) output.encodeNullableSerializableElement(serialDesc, 10, sr0[10] as KSerializer<Country>, its.country)
        if (output.shouldEncodeElementDefault(serialDesc, 11) || its.keyInformationURL != null) output.encodeNullableSerializableElement(serialDesc, 11, StringSerializer, its.keyInformationURL)
        if (output.shouldEncodeElementDefault(serialDesc, 12) || its.securityType != null) output.encodeNullableSerializableElement(serialDesc, 12, sr0[12] as KSerializer<SecurityType>, its.securityType)
        // Compared with an empty list using List equality, so any empty graphTypes list is omitted
        // and comes back as listOf().
        if (output.shouldEncodeElementDefault(serialDesc, 13) || its.graphTypes != emptyList<Any>()) output.encodeSerializableElement(serialDesc, 13, sr0[13] as KSerializer<List<PriceChartTimeFrame>>, its.graphTypes)
        if (output.shouldEncodeElementDefault(serialDesc, 14) || its.stats != null) output.encodeNullableSerializableElement(serialDesc, 14, ProductStatsSerializer, its.stats)
        if (output.shouldEncodeElementDefault(serialDesc, 15) || its.forexQuote != null) output.encodeNullableSerializableElement(serialDesc, 15, ForexQuoteSerializer, its.forexQuote)
        if (output.shouldEncodeElementDefault(serialDesc, 16) || its.isAvailableForInvestmentPlan != null) output.encodeNullableSerializableElement(serialDesc, 16, BooleanSerializer, its.isAvailableForInvestmentPlan)
        // Closes the structure opened by beginStructure; the elements above must be written before
        // this call.
        compositeEncoder.endStructure(serialDesc)
    }
}
