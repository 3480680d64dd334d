/*
 * Carries a user's personal data, which here is only an email address.
 */
package com.tormetor.android.stocks.domain.model.user

data class UserPersonalData(
    val email: String
)
