/*
 * Carries the answers collected by the financial-details step, with Employment, Knowledge and
 * LeverageTradingExperience nested inside. Every property defaults to null, or false for
 * finalized, so a partly filled instance can be built and later copied with more answers.
 * FinancialDetailsStep reads finalized to choose which service call submits it.
 */
package com.tormetor.android.onboarding.domain.step.financialDetails

import com.tormetor.android.onboarding.domain.StepData

/**
 * finalized gets a transient backing field, so Java serialization, and any serializer that honours
 * that modifier, leaves it out; an instance read back through Java serialization has it set to
 * false.
 */
internal data class FinancialDetails(val investments: String? = null,
                                     val monthlyDisposableIncome: String? = null,
                                     val sourceOfFunds: String? = null,
                                     val employment: Employment? = null,
                                     val knowledge: Knowledge? = null,
                                     val leverageTradingExperience: LeverageTradingExperience? = null,
                                     @Transient
                                     val finalized: Boolean = false,
                                     val netWorth: String? = null,
                                     val typeOfInvestor: String? = null,
                                     val investedInShares: Boolean? = null,
                                     val understandsBalanceChanges: Boolean? = null,
                                     val understandsLosingFunds: Boolean? = null,
                                     val acceptsRisk: Boolean? = null,
                                     val expectedInvestedFunds: String? = null,
                                     val ownerDirectorSector: String? = null,
                                     val purposeAndReasonForTrading: String? = null) : StepData
