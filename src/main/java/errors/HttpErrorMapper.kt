/*
 * Turns an HTTP status and its parsed error body into a typed HttpError, or returns null when no
 * typed error fits. A 404 always yields HttpNotFoundError carrying the body's error code, or empty
 * text when there is none. A 409 with code "BOS_213" yields HttpIncorrectVerificationCodeError
 * only when the body holds both SMS counts as integers, and every other case returns null.
 */
package errors

import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.restful.error.HttpIncorrectVerificationCodeError
import com.tormetor.android.stocks.common.network.restful.error.HttpNotFoundError
import kotlinx.serialization.json.jsonPrimitive
import app.network.error.HttpErrorFactory
import app.network.error.HttpJsonError

class HttpErrorMapper: HttpErrorFactory {
    override fun createError(
        statusCode: Int,
        jsonError: HttpJsonError?,
        detailMessage: String
    ): HttpError? = when (statusCode) {
        404 -> HttpNotFoundError(jsonError?.errorCode.orEmpty(), detailMessage)
        409 -> {
            if (
                jsonError?.errorCode == "BOS_213"
            ) {
                // A value of 3 or "3" gives 3, while "three" or a missing key gives null. An
                // object or array value makes jsonPrimitive throw instead.
                val numberOfSmsSent =
                    jsonError.body?.let { it["numberOfSmsSent"]?.jsonPrimitive }?.content?.toIntOrNull()
                val numberOfSmsLeft =
                    jsonError.body?.let { it["numberOfSmsLeft"]?.jsonPrimitive }?.content?.toIntOrNull()

                if (numberOfSmsSent != null && numberOfSmsLeft != null) {
                    // The code was already matched above, so orEmpty never changes it here; it
                    // only turns the nullable type into a String.
                    val errorCode = jsonError.errorCode.orEmpty()
                    HttpIncorrectVerificationCodeError(
                        statusCode = statusCode,
                        errorCode = errorCode,
                        detailMessage = detailMessage,
                        numberOfSmsSent = numberOfSmsSent,
                        numberOfSmsLeft = numberOfSmsLeft
                    )
                } else null
            }
            else null
        }
        else -> null
    }
}
