/*
 * intercept logs a Start line before chain.proceed and a Finish line with the status code
 * afterwards. Subclasses supply the header text and the JSON body rendering. Bodies that are not
 * JSON are summarised as their content type and length.
 */
package net.alvanex

import java.io.IOException
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * OkHttp interceptor that logs the start and the finish of every call on the "HTTP" logger,
 * including the bodies of JSON requests and responses.
 */
abstract class HttpLoggingInterceptor : Interceptor {

  /**
   * Called only for request bodies with a non-zero length whose content type contains
   * application/json.
   */
  abstract fun bodyToString(body: RequestBody): String

  /**
   * Receives the whole Response, and is called only for non-empty JSON responses.
   */
  abstract fun responseBodyToString(response: Response): String

  /**
   * The returned text is placed between the URL line and "Body" with no separator added.
   */
  abstract fun describeHeaders(request: Request): String

  companion object {
    /**
     * Exposed to Java as a static field.
     */
    @JvmField
    val logger: Logger = LoggerFactory.getLogger("HTTP")
  }

  final override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val requestBody = request.body

    logger.info(
      "Start {} {}\n{}Body {}",
      request.method,
      request.url.toString(),
      describeHeaders(request),
      run {
        if (requestBody == null) return@run "(empty)"
        // contentLength can throw IOException; the exception text is then logged in place of the
        // body.
        val contentLength = try {
          requestBody.contentLength()
        } catch (e: IOException) {
          return@run e.toString()
        }
        // Only a length of exactly 0 counts as empty; an unknown length (-1) falls through.
        if (contentLength == 0L) return@run "(empty)"
        val contentType = requestBody.contentType()
        // The match is case-insensitive and ignores parameters, so "application/json;
        // charset=utf-8" matches.
        if (contentType?.toString()?.lowercase(Locale.getDefault())?.contains("application/json") == true) {
          bodyToString(requestBody)
        } else {
          "$contentType $contentLength bytes"
        }
      }
    )

    // Send the OkHttp request
    val response = chain.proceed(request)
    val responseBody = response.body

    logger.info(
      "Finish {} {} [{}]\nBody {}",
      response.request.method,
      response.request.url.toString(),
      response.code,
      if (responseBody != null && responseBody.contentLength() != 0L) {
        val contentType = responseBody.contentType()
        if (contentType?.toString()?.lowercase(Locale.getDefault())?.contains("application/json") == true) {
          responseBodyToString(response)
        } else {
          "$contentType ${responseBody.contentLength()} bytes"
        }
      } else {
        "(empty)"
      }
    )

    // The response is returned unchanged.
    return response
  }
}
