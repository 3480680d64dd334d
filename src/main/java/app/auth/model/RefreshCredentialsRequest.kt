package app.auth.model

import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the token refresh call: the current token pair.
 */
@Serializable
data class RefreshCredentialsRequest(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String?,
) {
    constructor(credentials: ServiceCredentials) : this(credentials.token, credentials.refreshToken)
}
