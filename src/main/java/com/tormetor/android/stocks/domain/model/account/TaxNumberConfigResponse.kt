/*
 * Wraps the tax number configuration that Gson reads from the JSON field "_config".
 */
package com.tormetor.android.stocks.domain.model.account

import com.tormetor.android.onboarding.domain.step.taxNumber.TaxNumberConfig

import com.google.gson.annotations.SerializedName

data class TaxNumberConfigResponse(
    @SerializedName("_config")
    val config: TaxNumberConfig
)
