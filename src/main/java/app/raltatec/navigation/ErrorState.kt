/*
 * PlanLoadResult case that wraps an HttpError; toString labels it "Error", not "ErrorState".
 */
package app.raltatec.navigation

import com.tormetor.android.stocks.common.network.restful.error.HttpError

internal data class ErrorState(val httpError: HttpError) : PlanLoadResult() {
    override fun toString(): String = "Error(httpError=$httpError)"
}
