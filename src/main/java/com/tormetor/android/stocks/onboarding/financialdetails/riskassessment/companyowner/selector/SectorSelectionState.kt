package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner.selector

import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.TopicOption

/** The business sector picked so far. */
data class SectorSelectionState(val option: TopicOption)
