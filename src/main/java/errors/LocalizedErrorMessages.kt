/*
 * Chooses a user-facing message for an HTTP failure from Android string resources, keyed by status
 * code and by the error code in the parsed body. Two messages are read once at construction and
 * reused as the fallback, the title and the description. Any status or code without a match gets
 * the generic failure text.
 */
package errors

import android.content.Context
import com.tormetor.android.stocks.R
import kotlinx.serialization.json.jsonPrimitive
import app.network.error.ErrorMessageProvider
import app.network.error.HttpJsonError

class LocalizedErrorMessages(val context: Context) : ErrorMessageProvider {
    /**
     * Resolved once, in the Context's locale at construction, so a later locale change does not
     * update it.
     */
    val genericFailureMessage: String = context.getString(R.string.generic_failure_reason)
    val certificatePinningMessage: String =
        context.getString(R.string.http_error_message_certificate_pinning_error)

    override fun messageFor(statusCode: Int, jsonError: HttpJsonError?): String = when {
        // Checked before any other branch, and only for this exact code, so any other 503 falls
        // through to the generic message.
        statusCode == 503 && jsonError?.errorCode == "BOS_005" -> context.getString(R.string.maintenance_mode_info)

        statusCode == 400 -> {
            when (jsonError?.errorCode) {
                "BOS_002" -> when {
                    // taxNumber is tested before secondaryTaxNumber, so a body that holds both
                    // keys gets the first message.
                    jsonError.body?.containsKey("taxNumber") == true -> context.getString(R.string.onboarding_first_tax_number_invalid_error)
                    jsonError.body?.containsKey("secondaryTaxNumber") == true -> context.getString(R.string.onboarding_secondary_tax_number_invalid_error)
                    else -> genericFailureMessage
                }
                "BOS_006" -> context.getString(R.string.onboarding_outdated_app_error_message)
                "BOS_102" -> context.getString(R.string.onboarding_email_already_registered_error_message)
                "BOS_220" -> context.getString(R.string.onboarding_country_not_allowed_error)
                else -> genericFailureMessage
            }
        }

        statusCode == 409 -> {
            when (jsonError?.errorCode) {
                "BOS_213" -> {
                    // A body with numberOfSmsLeft 2 produces the wrong-code message formatted with
                    // "2". A missing or non-integer value gives the generic text, and a
                    // non-primitive value makes jsonPrimitive throw.
                    val numberOfSmsLeft =
                        jsonError.body?.let { it["numberOfSmsLeft"]?.jsonPrimitive }?.content?.toIntOrNull()

                    if (numberOfSmsLeft != null) {
                        context.getString(
                            R.string.onboarding_phone_verification_wrong_code_message,
                            numberOfSmsLeft.toString()
                        )
                    } else genericFailureMessage
                }
                "BOS_212" -> context.getString(R.string.onboarding_phone_verification_rejected_message)
                else -> genericFailureMessage
            }
        }

        else -> genericFailureMessage
    }

    /**
     * Returns the generic failure text whatever the error.
     */
    override fun title(): String = genericFailureMessage

    /**
     * Always returns the certificate pinning message, whatever the failure.
     */
    override fun description(): String = certificatePinningMessage
}
