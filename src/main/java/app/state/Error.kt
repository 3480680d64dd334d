package app.state

import com.tormetor.android.stocks.common.network.restful.error.HttpError

/**
 * An error the order input screen reacts to; one raised by a failed call carries its HttpError.
 */
interface Error {
    val httpError: HttpError?
}
