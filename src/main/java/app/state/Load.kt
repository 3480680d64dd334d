/*
 * An Error implementation holding an HttpError, overriding the httpError property that Error
 * declares.
 */
package app.state

import com.tormetor.android.stocks.common.network.restful.error.HttpError

data class Load(
    override val httpError: HttpError,
) : Error
