/*
 * Wraps the HttpError from a failed withdrawal-waiver acceptance as a DepositLandingState2 value.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing

import com.tormetor.android.stocks.common.network.restful.error.HttpError

data class AcceptWithdrawalWaiverError(val httpError: HttpError) : DepositLandingState2()
