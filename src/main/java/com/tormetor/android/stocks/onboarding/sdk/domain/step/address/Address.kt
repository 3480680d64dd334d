/*
 * Models one postal address for both kotlinx.serialization and Java serialization.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.address

import kotlinx.serialization.Serializable

/**
 * Only street, city and postalCode lack defaults; every other field defaults to null and may be
 * omitted.
 */
@Serializable
data class Address(
    val building: String? = null,
    val street: String,
    val number: String? = null,
    val numberAddition: String? = null,
    val city: String,
    val postalCode: String,
    val province: String? = null,
    val county: String? = null,
) : java.io.Serializable
