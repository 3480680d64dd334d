/*
 * Posts a mock corporate-action request that credits a dividend to the current user's cash
 * account, then reports the outcome in a short toast. The body is a JSON array holding one object
 * whose creditorCashAccountId is the user's profile id. The endpoint comes from a string resource.
 */
package com.tormetor.android.stocks.features.all.debug

import android.widget.Toast
import com.tormetor.android.stocks.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun DebugActivity.addMockDividend() {
  val payload = JsonArray().apply {
    add(
      JsonObject().apply {
        add(
          "creditorCashAccountId",
          JsonPrimitive(userSession.user?.profile?.id)
        )
      }
    )
  }

  val request =
    Request.Builder()
      .url(getString(R.string.corporate_action_mock_url))
      .addHeader("Content-Type", "application/json")
      .method("POST", payload.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
      .build()

  // The request runs off the caller's context; the result is shown back on it.
  val success = withContext(Dispatchers.Default) { request.dividendRequestSucceeds() }

  // Any failure, including an exception or a non-2xx status, shows the same failure message.
  Toast.makeText(
    this,
    if (success) "Mock dividend added" else "Something went wrong \uD83E\uDD37\uFE0F",
    Toast.LENGTH_SHORT
  ).show()
}
