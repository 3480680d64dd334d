/*
 * Declares the user session that the app reads and drives. Two StateFlows hold the current
 * UserState and the latest UpdateUserResponse. Two SharedFlows emit a credentials event and the
 * logged-in UserPersonalData. The PIN authorization and credentials are plain properties. Login,
 * token refresh and user updates are suspend calls, while the setters and computeUserState return
 * without suspending.
 */
package prefs

import com.tormetor.android.stocks.common.domain.model.user.UserPersonalData
import com.tormetor.android.stocks.common.domain.model.auth.GoogleCredentials
import com.tormetor.android.stocks.common.domain.model.user.AnnualRenravo
import com.tormetor.android.stocks.common.domain.model.user.PinAuthorizationResponse
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.common.domain.model.user.UpdateUserResponse
import com.tormetor.android.stocks.user.contract.UserState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** The user's session: credentials, profile, PIN authorization and the state derived from them. */
interface UserSessionContract {
    /**
     * Read through value by canSeeUsPrices, hasNoAccount and isOnboarded.
     */
    val userState: StateFlow<UserState>
    /**
     * A null value makes hasPin, isPinBlocked and shouldResetPin all false, and leaves
     * canSeeUsPrices true only for a guest.
     */
    val userResponse: StateFlow<UpdateUserResponse?>
    val credentialsEvent: SharedFlow<Unit>
    val loggedUserEvent: SharedFlow<UserPersonalData>
    val pinAuthorizationResponse: PinAuthorizationResponse?
    val credentials: ServiceCredentials?

    fun logout()
    suspend fun convertClientId(clientId: String)
    suspend fun checkAnnualRenravo(): AnnualRenravo
    fun computeUserState(): UserState
    suspend fun init()
    suspend fun login(token: String, clientId: String)
    suspend fun refreshTokenIfNeeded()
    suspend fun registerAnonymousCredentials()
    suspend fun requestUserAttributes()
    fun setCredentials(value: ServiceCredentials?)
    suspend fun setDeviceId()
    fun setPinAuthorization(value: PinAuthorizationResponse?)
    fun setUser(value: UpdateUserResponse?)
    fun updateWaitingState(isWaiting: Boolean)
    fun completeOnboarding()
    suspend fun socialLogin(googleCredentials: GoogleCredentials)
    suspend fun updateLoggedUser(value: ServiceCredentials)
    suspend fun updateUser()
}
