/*
 * Converts FinancialDetails to and from kotlinx.serialization formats as a structure of 18
 * elements, all flagged optional and all nullable. Most are plain strings and booleans.
 * Employment, Knowledge and LeverageTradingExperience are nested structures handled by their own
 * serializers. The expected funding methods list takes its serializer from
 * FinancialDetails.`$childSerializers` at index 16. deserialize loops over the indices the decoder
 * reports, stores each value in a local and sets the matching bit of a presence mask, then builds
 * the object; serialize delegates to FinancialDetails.`write$Self`. Descriptor positions,
 * childSerializers entries, when cases and constructor arguments must stay aligned.
 */
package app.onboarding6

import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.Employment
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.Knowledge
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.LeverageTradingExperience
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FinancialDetailsSerializer : GeneratedSerializer<FinancialDetails> {
    /**
     * The count 18 must equal the number of addElement calls below. The serial name is the fully
     * qualified FinancialDetails class name.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetails", this, 18).apply {
            // The true flag marks each element as optional in the descriptor, unlike
            // DataSerializer, where every element is marked false.
            addElement("investments", true)
            addElement("monthlyDisposableIncome", true)
            addElement("sourceOfFunds", true)
            addElement("employment", true)
            addElement("knowledge", true)
            addElement("leverageTradingExperience", true)
            addElement("netWorth", true)
            addElement("typeOfInvestor", true)
            addElement("investedInShares", true)
            addElement("understandsBalanceChanges", true)
            addElement("understandsLosingFunds", true)
            addElement("acceptsRisk", true)
            addElement("expectedInvestedFunds", true)
            addElement("ownerDirectorSector", true)
            addElement("purposeAndReasonForTrading", true)
            addElement("expectedYearlyDeposit", true)
            addElement("expectedFundingMethods", true)
            addElement("sourceOfFundsCountry", true)
        }

    /**
     * Covers the unchecked cast that makes the nullable extension usable on the entry taken from
     * the untyped array.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only index 16 of this array is used. The other 17 serializers are built directly from
        // String, Boolean and the sibling serializers.
        val childSerializers = FinancialDetails.`$childSerializers` as Array<KSerializer<Any>>
        val stringSerializer = String.serializer()
        val booleanSerializer = Boolean.serializer()
        // Entries follow addElement order 0 to 17. For example, position 3 is EmploymentSerializer
        // for employment, and positions 8 to 11 are the four booleans.
        return arrayOf<KSerializer<*>>(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            EmploymentSerializer.nullable,
            KnowledgeSerializer.nullable,
            LeverageTradingExperienceSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            booleanSerializer.nullable,
            booleanSerializer.nullable,
            booleanSerializer.nullable,
            booleanSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            childSerializers[16].nullable,
            stringSerializer.nullable
        )
    }

    /**
     * Each element is decoded in whatever order the input presents it. An index outside 0..17
     * raises UnknownFieldException. The object is built after the structure is closed.
     */
    override fun deserialize(decoder: Decoder): FinancialDetails {
        // Only entry 16 is read from this array below. Every other element uses a serializer named
        // directly in its case.
        val childSerializers = FinancialDetails.`$childSerializers`
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        // The result is not used; elements are always read by index below.
        beginStructure.decodeSequentially()
        // All locals start as null, so absent elements reach the constructor as null and their
        // mask bits stay clear.
        var investments: String? = null
        var monthlyDisposableIncome: String? = null
        var sourceOfFunds: String? = null
        var employment: Employment? = null
        var knowledge: Knowledge? = null
        var leverageTradingExperience: LeverageTradingExperience? = null
        var netWorth: String? = null
        var typeOfInvestor: String? = null
        var investedInShares: Boolean? = null
        var understandsBalanceChanges: Boolean? = null
        var understandsLosingFunds: Boolean? = null
        var acceptsRisk: Boolean? = null
        var expectedInvestedFunds: String? = null
        var ownerDirectorSector: String? = null
        var purposeAndReasonForTrading: String? = null
        var expectedYearlyDeposit: String? = null
        var expectedFundingMethods: List<*>? = null
        var sourceOfFundsCountry: String? = null
        // The presence mask uses bits 0 to 17, one per element. For example, input carrying
        // employment and acceptsRisk gives 0x8 or 0x800 = 0x808; with all 18 present it is
        // 0x3FFFF.
        var i = 0
        var b = true
        while (b) {
            // The decoder returns -1 when there are no more elements, which ends the loop.
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> b = false
                0 -> {
                    investments = beginStructure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), investments)
                    i = i or 0x1
                }
                1 -> {
                    monthlyDisposableIncome = beginStructure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), monthlyDisposableIncome)
                    i = i or 0x2
                }
                2 -> {
                    sourceOfFunds = beginStructure.decodeNullableSerializableElement(descriptor, 2, String.serializer(), sourceOfFunds)
                    i = i or 0x4
                }
                3 -> {
                    // EmploymentSerializer.deserialize opens and closes its own structure nested
                    // inside this one. The same applies to the Knowledge and
                    // LeverageTradingExperience cases.
                    employment = beginStructure.decodeNullableSerializableElement(descriptor, 3, EmploymentSerializer, employment)
                    i = i or 0x8
                }
                4 -> {
                    knowledge = beginStructure.decodeNullableSerializableElement(descriptor, 4, KnowledgeSerializer, knowledge)
                    i = i or 0x10
                }
                5 -> {
                    leverageTradingExperience = beginStructure.decodeNullableSerializableElement(descriptor, 5, LeverageTradingExperienceSerializer, leverageTradingExperience)
                    i = i or 0x20
                }
                6 -> {
                    netWorth = beginStructure.decodeNullableSerializableElement(descriptor, 6, String.serializer(), netWorth)
                    i = i or 0x40
                }
                7 -> {
                    typeOfInvestor = beginStructure.decodeNullableSerializableElement(descriptor, 7, String.serializer(), typeOfInvestor)
                    i = i or 0x80
                }
                8 -> {
                    investedInShares = beginStructure.decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), investedInShares)
                    i = i or 0x100
                }
                9 -> {
                    understandsBalanceChanges = beginStructure.decodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), understandsBalanceChanges)
                    i = i or 0x200
                }
                10 -> {
                    understandsLosingFunds = beginStructure.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), understandsLosingFunds)
                    i = i or 0x400
                }
                11 -> {
                    acceptsRisk = beginStructure.decodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), acceptsRisk)
                    i = i or 0x800
                }
                12 -> {
                    expectedInvestedFunds = beginStructure.decodeNullableSerializableElement(descriptor, 12, String.serializer(), expectedInvestedFunds)
                    i = i or 0x1000
                }
                13 -> {
                    ownerDirectorSector = beginStructure.decodeNullableSerializableElement(descriptor, 13, String.serializer(), ownerDirectorSector)
                    i = i or 0x2000
                }
                14 -> {
                    purposeAndReasonForTrading = beginStructure.decodeNullableSerializableElement(descriptor, 14, String.serializer(), purposeAndReasonForTrading)
                    i = i or 0x4000
                }
                15 -> {
                    expectedYearlyDeposit = beginStructure.decodeNullableSerializableElement(descriptor, 15, String.serializer(), expectedYearlyDeposit)
                    i = i or 0x8000
                }
                16 -> {
                    // This is the only case needing a cast, because its serializer comes from the
                    // untyped array. The other cases pass typed serializers and get typed results.
                    expectedFundingMethods = beginStructure.decodeNullableSerializableElement(descriptor, 16, childSerializers[16], expectedFundingMethods) as List<*>?
                    i = i or 0x10000
                }
                17 -> {
                    sourceOfFundsCountry = beginStructure.decodeNullableSerializableElement(descriptor, 17, String.serializer(), sourceOfFundsCountry)
                    // This is the highest bit, 1 shl 17, for the last element.
                    i = i or 0x20000
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // The mask comes first, then the 18 values in descriptor index order, and the final
        // argument is passed as null.
        return FinancialDetails(
            i, investments, monthlyDisposableIncome, sourceOfFunds, employment, knowledge, leverageTradingExperience,
            netWorth, typeOfInvestor, investedInShares, understandsBalanceChanges, understandsLosingFunds, acceptsRisk,
            expectedInvestedFunds, ownerDirectorSector, purposeAndReasonForTrading, expectedYearlyDeposit,
            expectedFundingMethods, sourceOfFundsCountry, null
        )
    }

    /**
     * Opens a structure with this descriptor, lets FinancialDetails.`write$Self` write the
     * elements, then closes it. The write must sit between the two calls.
     */
    override fun serialize(encoder: Encoder, value: FinancialDetails) {
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        FinancialDetails.`write$Self`(value, beginStructure, descriptor)
        beginStructure.endStructure(descriptor)
    }
}
