/*
 * Holds the answer options for the financial-details onboarding step, one nullable list of
 * TopicOption per question, from investor type through leverage experience to expected funding. It
 * can be decoded with kotlinx.serialization and, being java.io.Serializable, also passed through
 * Java serialization.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so the generated serializer treats every key as required unless
 * the Json configuration relaxes that; an explicit null decodes to null.
 */
@Serializable
data class Data(
    val typeOfInvestor: List<TopicOption>?,
    val netWorth: List<TopicOption>?,
    val monthlyDisposableIncome: List<TopicOption>?,
    val sourceOfFunds: List<TopicOption>?,
    val investments: List<TopicOption>?,
    val jobTitle: List<TopicOption>?,
    val employmentStatus: List<TopicOption>?,
    val employerSector: List<TopicOption>?,
    val qualification: List<TopicOption>?,
    val highLeverageExposure: List<TopicOption>?,
    val highLeverageBalance: List<TopicOption>?,
    val highLeverageFrequency: List<TopicOption>?,
    val mediumLeverageExposure: List<TopicOption>?,
    val mediumLeverageBalance: List<TopicOption>?,
    val mediumLeverageFrequency: List<TopicOption>?,
    val noLeverageExposure: List<TopicOption>?,
    val noLeverageBalance: List<TopicOption>?,
    val noLeverageFrequency: List<TopicOption>?,
    val expectedInvestedFunds: List<TopicOption>?,
    val ownerDirectorSectors: List<TopicOption>?,
    val purposeAndReasonForTrading: List<TopicOption>?,
    val knowledgeOnClosingPosition: List<TopicOption>?,
    val knowledgeOnTradingWithHigherMultiplier: List<TopicOption>?,
    val knowledgeOnMarginCloseOutRule: List<TopicOption>?,
    val knowledgeToBuyStandardContract: List<TopicOption>?,
    val expectedYearlyDeposit: List<TopicOption>?,
    val expectedFundingMethod: List<TopicOption>?,
) : java.io.Serializable
