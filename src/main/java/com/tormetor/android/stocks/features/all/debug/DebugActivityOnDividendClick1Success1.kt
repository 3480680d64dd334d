/*
 * Runs the request synchronously on a new OkHttpClient and returns true only for a 2xx response,
 * or false after printing any exception.
 */
package com.tormetor.android.stocks.features.all.debug

import okhttp3.OkHttpClient
import okhttp3.Request

internal fun Request.dividendRequestSucceeds(): Boolean {
  return try {
    OkHttpClient().newCall(this).execute().use { it.isSuccessful }
  } catch (e: Exception) {
    e.printStackTrace()
    false
  }
}
