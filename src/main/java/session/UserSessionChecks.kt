package session

import com.tormetor.android.stocks.common.domain.model.user.PinStatus
import prefs.UserSessionContract

/** The session holds credentials that it can send. */
val UserSessionContract.hasValidSession: Boolean
    get() = credentials?.isValid == true

/** Too many wrong PINs: the PIN has to be reset before the user gets in. */
val UserSessionContract.isPinBlocked: Boolean
    get() = userResponse.value?.pinStatus == PinStatus.BLOCKED

/** A PIN reset is under way: the user has to choose a new PIN. */
fun UserSessionContract.shouldResetPin(): Boolean = userResponse.value?.pinStatus == PinStatus.RESET

/** The user has set up a PIN, so the app is unlocked with it. */
fun UserSessionContract.hasPin(): Boolean =
    userResponse.value?.pinStatus.let { it != null && it != PinStatus.NOT_CONFIGURED }
