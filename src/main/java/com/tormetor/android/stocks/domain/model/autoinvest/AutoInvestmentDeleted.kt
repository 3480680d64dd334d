package com.tormetor.android.stocks.domain.model.autoinvest

import vo.b_2

/**
 * Carries only the bucket id; two instances are equal when ids match.
 */
data class AutoInvestmentDeleted(@b_2("id") val bucketId: String)
