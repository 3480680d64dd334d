/*
 * A SocialLoginState holding a request's HttpError plus a suspend action that runs that request
 * again.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import com.tormetor.android.stocks.common.network.restful.error.HttpError

data class RetryableError(val error: HttpError, val retryAction: suspend () -> Unit) : SocialLoginState() {
    override fun toString(): String = "Error(error=$error, retryAction=$retryAction)"
}
