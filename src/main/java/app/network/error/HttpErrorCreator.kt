/*
 * Maps a status code to a more specific HttpError; when this returns null, ErrorHandler builds a
 * plain one.
 */
package app.network.error

import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.restful.error.HttpNotFoundError

class HttpErrorCreator: HttpErrorFactory {

    /**
     * Creates a more informative [HttpError] depending on the
     * actual API error response.
     */
    override fun createError(
        statusCode: Int,
        error: HttpJsonError?,
        detailMessage: String): HttpError? {
        // Only 404 gets its own type; any other code yields null.
        return when (statusCode) {
            404 -> {
                // The error code is null when no error body was parsed.
                HttpNotFoundError(
                    error?.errorCode,
                    detailMessage
                )
            }
            else -> null
        }
    }
}
