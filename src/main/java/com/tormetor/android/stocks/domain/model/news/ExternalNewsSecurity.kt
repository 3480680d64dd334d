/*
 * Identifies a security tagged on a news item; country is read from the JSON key "countryCode" and
 * may be null.
 */
package com.tormetor.android.stocks.domain.model.news

import com.tormetor.android.stocks.domain.model.onboarding.Country

import com.google.gson.annotations.SerializedName as b_2

data class ExternalNewsSecurity(
    val isin: String,
    val name: String,
    val symbol: String,
    @field:b_2("countryCode")
    val country: Country?
)
