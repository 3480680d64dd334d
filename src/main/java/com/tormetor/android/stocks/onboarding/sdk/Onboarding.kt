/*
 * Holds one lazily built REST client and wraps two suspend calls on its application service: one
 * creates an application and the other fetches the current one.
 */
package com.tormetor.android.stocks.onboarding.sdk

import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.onboarding.sdk.api.OnboardingRestClient
import com.tormetor.android.stocks.onboarding.sdk.api.RestClientConfiguration

class Onboarding(val config: RestClientConfiguration) {

    private val language: String? = null
    private val market: String? = null

    /**
     * Built on first access, with language and market always null. StepFactory reuses this same
     * instance.
     */
    internal val apiClient: Lazy<OnboardingRestClient> = lazy(
        initializer = {
            OnboardingRestClient(config, language, market)
        }
    )

    suspend fun fetchStep() = apiClient
        .value
        .applicationService
        .createApplication()

    suspend fun requestCurrentStep() = try {
        apiClient
            .value
            .applicationService
            .getCurrentApplication()
    } catch (e: HttpError) {
        // Error code BOS_004 yields null instead of an exception. Any other HttpError is rethrown
        // to the caller.
        if (e.errorCode == "BOS_004") {
            null
        } else {
            throw e
        }
    }
}
