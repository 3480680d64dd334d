/*
 * Error event for a failed deposit load, always with a non-null HttpError.
 */
package app.deposit.events

import com.tormetor.android.stocks.common.network.restful.error.HttpError

data class LoadDepositError(
    override val httpError: HttpError
) : DepositErrorEvent()
