/*
 * Declares one bodyless POST that confirms a PIN reset and returns nothing.
 */
package api

import retrofit2.http.POST

interface PinApi2 {

    @POST("/authorization/21/users/me/pin/reset/confirm")
    suspend fun confirmPinReset()
}
