/*
 * Deposit choices as strings, with a default, currency and decimal count.
 */
package com.tormetor.android.onboarding.domain

import java.io.Serializable

data class DepositAmounts(
    val numberOfDecimals: Int,
    val defaultValue: String,
    val values: List<String>,
    val currency: String
) : Serializable
