/*
 * Error event for a failed delete-deposit submission; its HttpError may be null.
 */
package app.deposit.events

import com.tormetor.android.stocks.common.network.restful.error.HttpError

data class SubmitDeleteDepositError(
    override val httpError: HttpError?
) : DepositErrorEvent()
