/*
 * Holds the answer options for each financial-details question, one nullable list of TopicOption
 * per question, filled from JSON by Gson. Each property is bound to an upper-case JSON key by the
 * aliased SerializedName annotation. A key missing from the payload leaves its property null,
 * because Gson sets fields directly and does not go through Kotlin's null checks, so callers must
 * handle null as well as empty lists.
 */
package com.tormetor.android.onboarding.domain.step.financialDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The field: use-site target puts each JsonName on the backing field, which is where Gson looks;
 * without it, Kotlin would attach the annotation to the constructor parameter and Gson would fall
 * back to the camel-case property names. Java serialization of an instance also needs TopicOption
 * to be Serializable.
 */
data class Data(
    @field:JsonName("TYPE_OF_INVESTOR")
    val typeOfInvestor: List<TopicOption>?,
    @field:JsonName("NET_WORTH")
    val netWorth: List<TopicOption>?,
    @field:JsonName("MONTHLY_DISPOSABLE_INCOME")
    val monthlyDisposableIncome: List<TopicOption>?,
    @field:JsonName("SOURCE_OF_FUNDS")
    val sourceOfFunds: List<TopicOption>?,
    @field:JsonName("INVESTMENTS")
    val investments: List<TopicOption>?,
    @field:JsonName("JOB_TITLE")
    val jobTitle: List<TopicOption>?,
    @field:JsonName("EMPLOYMENT_STATUS")
    val employmentStatus: List<TopicOption>?,
    @field:JsonName("EMPLOYER_SECTOR")
    val employerSector: List<TopicOption>?,
    @field:JsonName("QUALIFICATION")
    val qualification: List<TopicOption>?,
    @field:JsonName("HIGH_LEVERAGE_EXPOSURE")
    val highLeverageExposure: List<TopicOption>?,
    @field:JsonName("HIGH_LEVERAGE_BALANCE")
    val highLeverageBalance: List<TopicOption>?,
    @field:JsonName("HIGH_LEVERAGE_FREQUENCY")
    val highLeverageFrequency: List<TopicOption>?,
    @field:JsonName("MEDIUM_LEVERAGE_EXPOSURE")
    val mediumLeverageExposure: List<TopicOption>?,
    @field:JsonName("MEDIUM_LEVERAGE_BALANCE")
    val mediumLeverageBalance: List<TopicOption>?,
    @field:JsonName("MEDIUM_LEVERAGE_FREQUENCY")
    val mediumLeverageFrequency: List<TopicOption>?,
    @field:JsonName("NO_LEVERAGE_EXPOSURE")
    val noLeverageExposure: List<TopicOption>?,
    @field:JsonName("NO_LEVERAGE_BALANCE")
    val noLeverageBalance: List<TopicOption>?,
    @field:JsonName("NO_LEVERAGE_FREQUENCY")
    val noLeverageFrequency: List<TopicOption>?,
    @field:JsonName("EXPECTED_INVESTED_FUNDS")
    val expectedInvestedFunds: List<TopicOption>?,
    @field:JsonName("OWNER_DIRECTOR_SECTOR")
    val ownerDirectorSectors: List<TopicOption>?,
    @field:JsonName("PURPOSE_AND_REASON_FOR_TRADING")
    val purposeAndReasonForTrading: List<TopicOption>?,
    @field:JsonName("KNOWLEDGE_ON_CLOSING_POSITION")
    val knowledgeOnClosingPosition: List<TopicOption>?,
    @field:JsonName("KNOWLEDGE_ON_TRADING_WITH_HIGHER_MULTIPLIER")
    val knowledgeOnTradingWithHigherMultiplier: List<TopicOption>?,
    @field:JsonName("KNOWLEDGE_ON_MARGIN_CLOSE_OUT_RULE")
    val knowledgeOnMarginCloseOutRule: List<TopicOption>?,
    @field:JsonName("KNOWLEDGE_TO_BUY_STANDARD_CONTRACT")
    val knowledgeToBuyStandardContract: List<TopicOption>?
): Serializable
