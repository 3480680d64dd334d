/*
 * Wraps the raw email string in Email and passes it to UserSession's suspend submitEmail.
 */
package com.tormetor.android.stocks.features.all.login

import com.tormetor.android.stocks.common.domain.model.login.Email
import com.tormetor.android.stocks.user.core.UserSession

class LoginDataController(val userSession: UserSession) {

    suspend fun submitEmail(email: String) {
        userSession.submitEmail(Email(email))
    }
}
