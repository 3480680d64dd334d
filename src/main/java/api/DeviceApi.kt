/*
 * Retrofit call that sends a UserDevice with PUT to the inbox-presentation service and returns
 * nothing.
 */
package api

import app.inbox.model.UserDevice
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import retrofit2.http.Body
import retrofit2.http.PUT

interface DeviceApi {

    @Throws(HttpError::class)
    @PUT("/inbox-presentation/21/users/me/device")
    suspend fun updateUserDevice(
        @Body userDevice: UserDevice
    )
}
