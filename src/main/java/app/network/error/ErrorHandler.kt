package app.network.error

import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.domain.network.bindings.StocksErrorProcessorHandlerImpl as StocksErrorProcessor
import com.tormetor.android.stocks.features.all.maintenance.MaintenanceActivity
import session.hasValidSession
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * Shared with CallbackWrapper and ErrorHandlingCall, which log failed requests through it.
 */
internal val LOGGER = org.slf4j.LoggerFactory.getLogger(ErrorHandler::class.java.simpleName)

/**
 * The [ErrorHandler] turns errors returned by the API into [HttpError]s.
 *
 * Some error codes additionally trigger a reaction of the app, e.g. clearing the user
 * session, opening the maintenance screen or showing an update dialog.
 */
class ErrorHandler(

    private val json: Json,

    private val errorCreator: HttpErrorFactory,

    private val errorProcessor: ErrorBinding,

    private val detailMessageProvider: ErrorMessageProvider
) {

    /**
     * Does nothing for a successful response. Otherwise parses the error body, reacts to
     * the error code and throws the resulting [HttpError].
     *
     * @param response Contains the response and any API exception it may propagate.
     * @throws HttpError if the response is not successful.
     */
    fun processErrorResponse(response: Response<*>) {
        if (response.isSuccessful) {
            return
        }

        // A missing body gives null, and any failure to read or decode it (empty or non-JSON text)
        // is logged and also gives null; the error is then built from the status alone.
        val error = try {
            response.errorBody()?.use { it.string() }
                ?.let { json.decodeFromString(HttpJsonError.serializer(), it) }
        } catch (t: Throwable) {
            LOGGER.error("Couldn't parse error: ", t)

            null
        }

        val rawResponse = response.raw()

        val detailMessage = detailMessageProvider.messageFor(rawResponse.code, error)
        // The factory returns null for statuses without a dedicated type; the fallback uses an
        // empty error code when nothing was parsed.
        val httpError = errorCreator.createError(rawResponse.code, error, detailMessage)
            ?: HttpError(
                statusCode = rawResponse.code,
                errorCode = error?.errorCode ?: "",
                detailMessage = detailMessage
            )

        val errorCode = httpError.errorCode
        // Any AUTH_ code counts except these five, which are thrown without touching the session.
        val isAuthError = errorCode.startsWith("AUTH_")
                && httpError.errorCode != "AUTH_011"
                && httpError.errorCode != "AUTH_012"
                && httpError.errorCode != "AUTH_018"
                && httpError.errorCode != "AUTH_026"
                && httpError.errorCode != "AUTH_028"

        val errorBinding = errorProcessor.binding

        if (isAuthError) {
            val userSessionProvider = errorProcessor.userSessionProvider
            // A missing provider or session counts as no valid session.
            val hasValidSession = userSessionProvider?.get()?.hasValidSession == true

            // AUTH_014 never clears the session; the other auth errors do so only while a valid
            // session exists.
            if (hasValidSession && httpError.errorCode != "AUTH_014") {
                // Clear the current user session before returning to the main screen.
                userSessionProvider?.get()?.let { session ->
                    session.setCredentials(null)
                    session.setUser(null)
                    session.storage.clearAll()
                }

                with(errorBinding as StocksErrorProcessor) {
                    application.openMainScreen()
                }

                // Throwing here skips the maintenance and update checks below.
                throw httpError
            }
        }

        // Reached by non-auth errors and by auth errors that did not clear the session.
        if (httpError.errorCode == "CODE_042") {
            (errorBinding as StocksErrorProcessor).currentActivityMonitor.activity?.let { activity ->
                activity.startActivity(MaintenanceActivity.createIntent(activity))
            }
        } else if (httpError.errorCode == "CODE_001" || httpError.errorCode == "BOS_006") {
            (errorBinding as StocksErrorProcessor).showUpdateDialog(httpError)
        }

        // Every unsuccessful response ends in a throw; this method never returns normally for one.
        throw httpError
    }

    /**
     * Converts an error from a networking call into an [HttpError].
     *
     * @param error Contains cause of the error.
     */
    fun toHttpError(error: Throwable): HttpError {
        // Status 0 and an empty error code, because these failures have no HTTP response.
        return when (error) {
            is SSLPeerUnverifiedException ->
                HttpError(
                    statusCode = 0,
                    errorCode = "",
                    detailMessage = detailMessageProvider.description() ?: "",
                    cause = error
                )
            else ->
                HttpError(
                    statusCode = 0,
                    errorCode = "",
                    detailMessage = error.localizedMessage ?: detailMessageProvider.title() ?: "",
                    cause = error
                )
        }
    }
}
