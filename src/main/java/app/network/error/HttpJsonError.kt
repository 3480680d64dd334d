package app.network.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The structure of the JSON errors returned by the API.
 *
 * @param errorCode is the error identifier.
 * @param message is the human readable error message.
 * @param developerMessage is an additional message meant for developers.
 * @param body contains additional error data.
 */
@Serializable
@SerialName("com.tormetor.android.stocks.common.network.restful.error.HttpJsonError")
data class HttpJsonError(

    val errorCode: String?,

    val message: String?,

    val developerMessage: String?,

    val body: Map<String, JsonElement>?
) {

    /**
     * Creates an error with the "SILENT_ERROR" code and the given body.
     */
    @Suppress("UNUSED")
    constructor(body: Map<String, JsonElement>?): this(
        "SILENT_ERROR",
        null,
        null,
        body)
}
