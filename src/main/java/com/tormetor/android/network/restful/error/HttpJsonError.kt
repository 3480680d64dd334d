/*
 * Holds the fields of a JSON error body, each one nullable.
 */
package com.tormetor.android.network.restful.error

data class HttpJsonError(
    val errorCode: String?,
    val message: String?,
    val developerMessage: String?,
    val body: Map<String, Any?>?
)
