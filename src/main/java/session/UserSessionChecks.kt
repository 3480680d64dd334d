package session

import com.tormetor.android.stocks.common.domain.model.user.PinStatus
import com.tormetor.android.stocks.user.core.UserSession

/** The session holds credentials that it can send. */
val UserSession.hasValidSession: Boolean
    get() = credentials?.isValid == true

/** Too many wrong PINs: the PIN has to be reset before the user gets in. */
val UserSession.isPinBlocked: Boolean
    get() = userResponse.value?.pinStatus == PinStatus.BLOCKED

/** A PIN reset is under way: the user has to choose a new PIN. */
fun UserSession.shouldResetPin(): Boolean = userResponse.value?.pinStatus == PinStatus.RESET

/** The user has set up a PIN, so the app is unlocked with it. */
fun UserSession.hasPin(): Boolean =
    userResponse.value?.pinStatus.let { it != null && it != PinStatus.NOT_CONFIGURED }
