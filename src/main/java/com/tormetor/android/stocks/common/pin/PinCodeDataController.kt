/*
 * Sends PIN operations to the PIN API and keeps the user session in step: setting a PIN posts it
 * as a plain-text body and then refreshes the user, and validating a PIN stores the returned
 * authorization on the session. If an API call throws, the session is left untouched.
 */
package com.tormetor.android.stocks.common.pin

import api.PinApi
import com.tormetor.android.stocks.common.domain.model.user.PinAuthorizationResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.tormetor.android.stocks.user.core.UserSession

class PinCodeDataController(
    private val apiService: PinApi,
    private val userSession: UserSession
) {
    suspend fun setPinCode(pin: String) {
        val pinRequestBody = pin.toRequestBody("text/plain".toMediaType())
        apiService.createPin(pinRequestBody)
        userSession.updateUser()
    }

    /** Asks the backend to mail a link that resets the forgotten PIN. */
    suspend fun requestPinReset() {
        apiService.resetPin()
    }

    suspend fun validatePinCode(pin: String) {
        val pinRequestBody = pin.toRequestBody("text/plain".toMediaType())
        val response: PinAuthorizationResponse = apiService.authorizePin(pinRequestBody)
        val session = userSession
        // The comparison uses equals, so an authorization equal to the stored one is not written
        // again.
        if (session.pinAuthorizationResponse != response) {
            session.setPinAuthorization(response)
        }
    }
}
