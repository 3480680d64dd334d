/*
 * Error event for a failed deposit submission; its HttpError may be null.
 */
package app.deposit.events

import com.tormetor.android.stocks.common.network.restful.error.HttpError

data class SubmitDepositError(
    override val httpError: HttpError?
) : DepositErrorEvent()
