/*
 * Carries the bucket id of a deleted auto-investment, read from JSON key "id".
 */
package com.tormetor.android.stocks.domain.model.autoinvest

import com.google.gson.annotations.SerializedName as b_2

data class AutoInvestmentDeleted(@b_2("id") val bucketId: String)
