/*
 * Wraps the HttpError from a failed deposit-methods load as a DepositLandingState2 value.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing

import com.tormetor.android.stocks.common.network.restful.error.HttpError

data class LoadDepositMethodsError(val httpError: HttpError) : DepositLandingState2()
