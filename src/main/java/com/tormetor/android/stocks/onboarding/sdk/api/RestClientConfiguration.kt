/*
 * Groups the shared HTTP client, base URL, credentials holder and error handler that
 * OnboardingRestClient needs.
 */
package com.tormetor.android.stocks.onboarding.sdk.api

import app.model.auth.CredentialsHolder
import app.network.error.ErrorHandler
import okhttp3.OkHttpClient

data class RestClientConfiguration(
    val baseHttpClient: OkHttpClient,
    val baseRestUrl: String,
    val authController: CredentialsHolder,
    val errorHandler: ErrorHandler,
)
