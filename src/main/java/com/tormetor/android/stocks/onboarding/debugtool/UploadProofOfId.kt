/*
 * Runs the upload request synchronously on the IO dispatcher and logs the body, parsed as a JSON
 * object, under the "OnboardingTool" tag.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

internal suspend fun uploadProofOfId(client: OkHttpClient, request: Request): Int = withContext(Dispatchers.IO) {
    val response = client.newCall(request).execute()
    Log.d("OnboardingTool", "upload resp: ${JSONObject(response.body?.string() ?: "")}")
}
