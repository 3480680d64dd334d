package app.deposit.events

import com.tormetor.android.stocks.common.network.restful.error.HttpError

/** What the reminder setup tells its screen once: a completion or an error. */
abstract class DepositEvent

/** A failed reminder request, with the backend's error when there was one. */
abstract class DepositErrorEvent : DepositEvent() {
    abstract val httpError: HttpError?
}

/** The reminder was turned off: the setup closes. */
object SetupDismissedEvent : DepositEvent()
