/*
 * Serializable holder for a user's email, names and country of residence. Country has no fixed
 * serializer, so the SerializersModule in use must supply one at runtime.
 */
package com.tormetor.android.stocks.common.domain.model.user

import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class UserPersonalData(
    val email: String,
    val firstName: String,
    val lastName: String,
    @Contextual val countryOfResidence: Country)
