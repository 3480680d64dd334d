/*
 * Holds a postal address that can be passed between Android components as a Parcelable and encoded
 * with kotlinx.serialization; only number, addition, province, county and building may be null.
 */
package com.tormetor.android.stocks.common.domain.model.address

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Address(
    @Contextual val country: Country,
    val street: String,
    val number: String?,
    val city: String,
    val postalCode: String,
    val addition: String?,
    val province: String?,
    val county: String?,
    val building: String?,
) : Parcelable
