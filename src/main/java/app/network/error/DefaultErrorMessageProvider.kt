package app.network.error

import android.content.Context
import com.tormetor.android.stocks.R

/**
 * The default provider of the error messages.
 *
 * The message of the API error is preferred, then a message mapped from the
 * error code, then the error code wrapped in a localized string, and finally
 * a generic failure reason.
 */
class DefaultErrorMessageProvider(
    private val context: Context
): ErrorMessageProvider {

    /**
     * AUTH_005 and AUTH_006 share one message.
     */
    private val messages = mapOf(
        "AUTH_005" to context.getString(R.string.http_error_message_app_credentials),
        "AUTH_006" to context.getString(R.string.http_error_message_app_credentials),
        "CODE_001" to context.getString(R.string.api_deprecated_alert_message)
    )

    /**
     * Extracts a message for the error, and on empty or missing mapping
     * returns the error code wrapped in localized string or the default
     * failure reason.
     */
    override fun messageFor(
        statusCode: Int,
        error: HttpJsonError?
    ): String {
        val errorCode = error?.errorCode

        // A server message always wins, even for mapped codes. With no parsed error, errorCode is
        // null and the generic failure reason is returned. statusCode is unused.
        return error?.message
                ?: messages[errorCode]
                ?: errorCode?.let { context.getString(R.string.generic_error_code_failure_reason, it) }
                ?: title()
    }

    override fun title(): String {
        return context.getString(R.string.generic_failure_reason)
    }

    override fun description(): String {
        return context.getString(R.string.http_error_message_certificate_pinning_error)
    }
}
