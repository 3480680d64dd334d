/*
 * ApiState case that wraps an HttpError; toString prints it as "Load(httpError=...)".
 */
package app.raltatec.navigation

import com.tormetor.android.stocks.common.network.restful.error.HttpError

internal data class LoadFailure(val httpError: HttpError) : ApiState {
    override fun toString(): String = "Load(httpError=$httpError)"
}
