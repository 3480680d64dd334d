/*
 * Converts the onboarding Data type to and from any kotlinx.serialization format as a structure of
 * 27 nullable elements keyed by upper-case names. The descriptor fixes each element's name and
 * index. childSerializers wraps Data's own per-element serializers as nullable. deserialize reads
 * elements by index into locals and records which indices it saw in a bitmask. serialize hands the
 * writing to Data.`write$Self`. The descriptor order, the index cases in deserialize, the child
 * serializer positions and the constructor argument order all refer to the same indices, so they
 * have to change together.
 */
package app.onboarding6

import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.Data
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to
 * kotlinx.serialization's internal API.
 */
@OptIn(InternalSerializationApi::class)
object DataSerializer : GeneratedSerializer<Data> {
    /**
     * The serial name is the fully qualified Data class name. The count 27 must equal the number
     * of addElement calls. Passing this lets the descriptor take its element descriptors from
     * childSerializers().
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.Data", this, 27).apply {
            // Each string is the key used in the encoded form, so the value held in typeOfInvestor
            // travels as TYPE_OF_INVESTOR. The false flag marks every element as not optional in
            // the descriptor.
            addElement("TYPE_OF_INVESTOR", false)
            addElement("NET_WORTH", false)
            addElement("MONTHLY_DISPOSABLE_INCOME", false)
            addElement("SOURCE_OF_FUNDS", false)
            addElement("INVESTMENTS", false)
            addElement("JOB_TITLE", false)
            addElement("EMPLOYMENT_STATUS", false)
            addElement("EMPLOYER_SECTOR", false)
            addElement("QUALIFICATION", false)
            addElement("HIGH_LEVERAGE_EXPOSURE", false)
            addElement("HIGH_LEVERAGE_BALANCE", false)
            addElement("HIGH_LEVERAGE_FREQUENCY", false)
            addElement("MEDIUM_LEVERAGE_EXPOSURE", false)
            addElement("MEDIUM_LEVERAGE_BALANCE", false)
            addElement("MEDIUM_LEVERAGE_FREQUENCY", false)
            addElement("NO_LEVERAGE_EXPOSURE", false)
            addElement("NO_LEVERAGE_BALANCE", false)
            addElement("NO_LEVERAGE_FREQUENCY", false)
            addElement("EXPECTED_INVESTED_FUNDS", false)
            addElement("OWNER_DIRECTOR_SECTOR", false)
            addElement("PURPOSE_AND_REASON_FOR_TRADING", false)
            addElement("KNOWLEDGE_ON_CLOSING_POSITION", false)
            addElement("KNOWLEDGE_ON_TRADING_WITH_HIGHER_MULTIPLIER", false)
            addElement("KNOWLEDGE_ON_MARGIN_CLOSE_OUT_RULE", false)
            addElement("KNOWLEDGE_TO_BUY_STANDARD_CONTRACT", false)
            addElement("EXPECTED_YEARLY_DEPOSIT", false)
            addElement("EXPECTED_FUNDING_METHOD", false)
        }

    /**
     * Covers the unchecked cast of Data's untyped serializer array just below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // The cast to KSerializer<Any> is needed because the nullable extension only applies to
        // serializers of a non-null type. Entry n of this array serves element n of the
        // descriptor.
        val childSerializersInternal = Data.`$childSerializers` as Array<KSerializer<Any>>
        // Every one of the 27 serializers is wrapped as nullable, so each element descriptor
        // reports a nullable type. Position n must stay aligned with the n-th addElement call
        // above.
        return arrayOf<KSerializer<*>>(
            childSerializersInternal[0].nullable, childSerializersInternal[1].nullable, childSerializersInternal[2].nullable,
            childSerializersInternal[3].nullable, childSerializersInternal[4].nullable, childSerializersInternal[5].nullable,
            childSerializersInternal[6].nullable, childSerializersInternal[7].nullable, childSerializersInternal[8].nullable,
            childSerializersInternal[9].nullable, childSerializersInternal[10].nullable, childSerializersInternal[11].nullable,
            childSerializersInternal[12].nullable, childSerializersInternal[13].nullable, childSerializersInternal[14].nullable,
            childSerializersInternal[15].nullable, childSerializersInternal[16].nullable, childSerializersInternal[17].nullable,
            childSerializersInternal[18].nullable, childSerializersInternal[19].nullable, childSerializersInternal[20].nullable,
            childSerializersInternal[21].nullable, childSerializersInternal[22].nullable, childSerializersInternal[23].nullable,
            childSerializersInternal[24].nullable, childSerializersInternal[25].nullable, childSerializersInternal[26].nullable
        )
    }

    /**
     * Reads the structure by asking the decoder for element indices until it reports the end. Each
     * value is stored in its own local, and one bit per index is set in a mask. The Data object is
     * built only after the structure has been closed.
     */
    override fun deserialize(decoder: Decoder): Data {
        // The unwrapped serializers are used here; the null case is handled by
        // decodeNullableSerializableElement itself.
        val childSerializers = Data.`$childSerializers`
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        // The result is not used; elements are always read by index below.
        beginStructure.decodeSequentially()
        // Every element starts as null, so an element absent from the input reaches the
        // constructor as null and its mask bit stays clear.
        var typeOfInvestor: List<*>? = null
        var netWorth: List<*>? = null
        var monthlyDisposableIncome: List<*>? = null
        var sourceOfFunds: List<*>? = null
        var investments: List<*>? = null
        var jobTitle: List<*>? = null
        var employmentStatus: List<*>? = null
        var employerSector: List<*>? = null
        var qualification: List<*>? = null
        var highLeverageExposure: List<*>? = null
        var highLeverageBalance: List<*>? = null
        var highLeverageFrequency: List<*>? = null
        var mediumLeverageExposure: List<*>? = null
        var mediumLeverageBalance: List<*>? = null
        var mediumLeverageFrequency: List<*>? = null
        var noLeverageExposure: List<*>? = null
        var noLeverageBalance: List<*>? = null
        var noLeverageFrequency: List<*>? = null
        var expectedInvestedFunds: List<*>? = null
        var ownerDirectorSector: List<*>? = null
        var purposeAndReasonForTrading: List<*>? = null
        var knowledgeOnClosingPosition: List<*>? = null
        var knowledgeOnTradingWithHigherMultiplier: List<*>? = null
        var knowledgeOnMarginCloseOutRule: List<*>? = null
        var knowledgeToBuyStandardContract: List<*>? = null
        var expectedYearlyDeposit: List<*>? = null
        var expectedFundingMethod: List<*>? = null
        // The presence mask sets bit n when element n is decoded, using bits 0 to 26 of the Int.
        // For example, input carrying only NET_WORTH and SOURCE_OF_FUNDS gives 0x2 or 0x8 = 0xA.
        var i = 0
        // The loop flag is cleared only when the decoder signals the end of the structure with -1.
        var b = true
        while (b) {
            // The decoder reports indices in the order they occur in the input, not in descriptor
            // order. An index outside 0..26 falls through to UnknownFieldException.
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> b = false
                0 -> {
                    // The current value is passed as the previous value, so a repeated key hands
                    // the earlier result to the child deserializer. The cast is needed because the
                    // child serializers are untyped, and each element of Data is held as a list.
                    typeOfInvestor = beginStructure.decodeNullableSerializableElement(descriptor, 0, childSerializers[0], typeOfInvestor) as List<*>?
                    i = i or 0x1
                }
                1 -> {
                    netWorth = beginStructure.decodeNullableSerializableElement(descriptor, 1, childSerializers[1], netWorth) as List<*>?
                    i = i or 0x2
                }
                2 -> {
                    monthlyDisposableIncome = beginStructure.decodeNullableSerializableElement(descriptor, 2, childSerializers[2], monthlyDisposableIncome) as List<*>?
                    i = i or 0x4
                }
                3 -> {
                    sourceOfFunds = beginStructure.decodeNullableSerializableElement(descriptor, 3, childSerializers[3], sourceOfFunds) as List<*>?
                    i = i or 0x8
                }
                4 -> {
                    investments = beginStructure.decodeNullableSerializableElement(descriptor, 4, childSerializers[4], investments) as List<*>?
                    i = i or 0x10
                }
                5 -> {
                    jobTitle = beginStructure.decodeNullableSerializableElement(descriptor, 5, childSerializers[5], jobTitle) as List<*>?
                    i = i or 0x20
                }
                6 -> {
                    employmentStatus = beginStructure.decodeNullableSerializableElement(descriptor, 6, childSerializers[6], employmentStatus) as List<*>?
                    i = i or 0x40
                }
                7 -> {
                    employerSector = beginStructure.decodeNullableSerializableElement(descriptor, 7, childSerializers[7], employerSector) as List<*>?
                    i = i or 0x80
                }
                8 -> {
                    qualification = beginStructure.decodeNullableSerializableElement(descriptor, 8, childSerializers[8], qualification) as List<*>?
                    i = i or 0x100
                }
                9 -> {
                    highLeverageExposure = beginStructure.decodeNullableSerializableElement(descriptor, 9, childSerializers[9], highLeverageExposure) as List<*>?
                    i = i or 0x200
                }
                10 -> {
                    highLeverageBalance = beginStructure.decodeNullableSerializableElement(descriptor, 10, childSerializers[10], highLeverageBalance) as List<*>?
                    i = i or 0x400
                }
                11 -> {
                    highLeverageFrequency = beginStructure.decodeNullableSerializableElement(descriptor, 11, childSerializers[11], highLeverageFrequency) as List<*>?
                    i = i or 0x800
                }
                12 -> {
                    mediumLeverageExposure = beginStructure.decodeNullableSerializableElement(descriptor, 12, childSerializers[12], mediumLeverageExposure) as List<*>?
                    i = i or 0x1000
                }
                13 -> {
                    mediumLeverageBalance = beginStructure.decodeNullableSerializableElement(descriptor, 13, childSerializers[13], mediumLeverageBalance) as List<*>?
                    i = i or 0x2000
                }
                14 -> {
                    mediumLeverageFrequency = beginStructure.decodeNullableSerializableElement(descriptor, 14, childSerializers[14], mediumLeverageFrequency) as List<*>?
                    i = i or 0x4000
                }
                15 -> {
                    noLeverageExposure = beginStructure.decodeNullableSerializableElement(descriptor, 15, childSerializers[15], noLeverageExposure) as List<*>?
                    i = i or 0x8000
                }
                16 -> {
                    noLeverageBalance = beginStructure.decodeNullableSerializableElement(descriptor, 16, childSerializers[16], noLeverageBalance) as List<*>?
                    i = i or 0x10000
                }
                17 -> {
                    noLeverageFrequency = beginStructure.decodeNullableSerializableElement(descriptor, 17, childSerializers[17], noLeverageFrequency) as List<*>?
                    i = i or 0x20000
                }
                18 -> {
                    expectedInvestedFunds = beginStructure.decodeNullableSerializableElement(descriptor, 18, childSerializers[18], expectedInvestedFunds) as List<*>?
                    i = i or 0x40000
                }
                19 -> {
                    ownerDirectorSector = beginStructure.decodeNullableSerializableElement(descriptor, 19, childSerializers[19], ownerDirectorSector) as List<*>?
                    i = i or 0x80000
                }
                20 -> {
                    purposeAndReasonForTrading = beginStructure.decodeNullableSerializableElement(descriptor, 20, childSerializers[20], purposeAndReasonForTrading) as List<*>?
                    i = i or 0x100000
                }
                21 -> {
                    knowledgeOnClosingPosition = beginStructure.decodeNullableSerializableElement(descriptor, 21, childSerializers[21], knowledgeOnClosingPosition) as List<*>?
                    i = i or 0x200000
                }
                22 -> {
                    knowledgeOnTradingWithHigherMultiplier = beginStructure.decodeNullableSerializableElement(descriptor, 22, childSerializers[22], knowledgeOnTradingWithHigherMultiplier) as List<*>?
                    i = i or 0x400000
                }
                23 -> {
                    knowledgeOnMarginCloseOutRule = beginStructure.decodeNullableSerializableElement(descriptor, 23, childSerializers[23], knowledgeOnMarginCloseOutRule) as List<*>?
                    i = i or 0x800000
                }
                24 -> {
                    knowledgeToBuyStandardContract = beginStructure.decodeNullableSerializableElement(descriptor, 24, childSerializers[24], knowledgeToBuyStandardContract) as List<*>?
                    i = i or 0x1000000
                }
                25 -> {
                    expectedYearlyDeposit = beginStructure.decodeNullableSerializableElement(descriptor, 25, childSerializers[25], expectedYearlyDeposit) as List<*>?
                    i = i or 0x2000000
                }
                // This is the highest bit, 1 shl 26. When all 27 elements are present the mask is
                // 0x7FFFFFF.
                26 -> {
                    expectedFundingMethod = beginStructure.decodeNullableSerializableElement(descriptor, 26, childSerializers[26], expectedFundingMethod) as List<*>?
                    i = i or 0x4000000
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // The structure is closed only after the loop ends, so every beginStructure is matched by
        // exactly one endStructure.
        beginStructure.endStructure(descriptor)
        // The mask comes first so the constructor learns which elements were present. The 27
        // values follow in descriptor index order, and the last argument is passed as null.
        return Data(
            i, typeOfInvestor, netWorth, monthlyDisposableIncome, sourceOfFunds, investments, jobTitle,
            employmentStatus, employerSector, qualification, highLeverageExposure, highLeverageBalance,
            highLeverageFrequency, mediumLeverageExposure, mediumLeverageBalance, mediumLeverageFrequency,
            noLeverageExposure, noLeverageBalance, noLeverageFrequency, expectedInvestedFunds, ownerDirectorSector,
            purposeAndReasonForTrading, knowledgeOnClosingPosition, knowledgeOnTradingWithHigherMultiplier,
            knowledgeOnMarginCloseOutRule, knowledgeToBuyStandardContract, expectedYearlyDeposit,
            expectedFundingMethod, null
        )
    }

    /**
     * Opens a structure with this descriptor, lets Data.`write$Self` emit the elements, then
     * closes it. The write must happen between the two calls.
     */
    override fun serialize(encoder: Encoder, value: Data) {
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        Data.`write$Self`(value, beginStructure, descriptor)
        beginStructure.endStructure(descriptor)
    }
}
