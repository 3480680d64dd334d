package app.state

import com.tormetor.android.stocks.common.network.restful.error.HttpError
import state.UiEvent

/** What the order input asks its screen to do: review, adjust to the tick size, pick a type. */
abstract class UiAction : UiEvent

/** An error of the order input that carries the backend's answer. */
interface Error {
    val httpError: HttpError
}

/** A change in the market that the order input follows. */
abstract class MarketEvent
