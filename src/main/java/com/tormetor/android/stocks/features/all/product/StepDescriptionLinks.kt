package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription

/** Whether the onboarding step has a step before it that back can return to. */
fun StepDescription<*, *>.hasPreviousLink(): Boolean = links?.previous != null
