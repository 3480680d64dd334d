/*
 * A serializable postal address where street, city and postal code are required and every other
 * part defaults to null.
 */
package com.tormetor.android.onboarding.domain.step.address

import java.io.Serializable

data class Address(
    val building: String? = null,
    val street: String,
    val number: String? = null,
    val numberAddition: String? = null,
    val city: String,
    val postalCode: String,
    val province: String? = null,
    val county: String? = null,
) : Serializable
