package httplogging

import net.alvanex.HttpLoggingInterceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/** Logs calls in release builds: bodies by size only and no headers, so no token or personal data is written. */
class LiveLoggerInterceptor : HttpLoggingInterceptor() {
    override fun bodyToString(body: RequestBody): String = "${body.contentLength()} bytes"

    override fun responseBodyToString(response: Response): String = "${response.body?.contentLength()} bytes"

    override fun describeHeaders(request: Request): String = ""
}

/** Logs calls in full: the headers and the JSON bodies. */
class DefaultLoggerInterceptor : HttpLoggingInterceptor() {
    override fun bodyToString(body: RequestBody): String = Buffer().also { body.writeTo(it) }.readUtf8()

    override fun responseBodyToString(response: Response): String = response.peekBody(Long.MAX_VALUE).string()

    override fun describeHeaders(request: Request): String =
        request.headers.joinToString("") { (name, value) -> "$name: $value\n" }
}
