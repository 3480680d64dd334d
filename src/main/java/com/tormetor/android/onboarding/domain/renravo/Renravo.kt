package com.tormetor.android.onboarding.domain.renravo

import com.tormetor.android.stocks.onboarding.sdk.Onboarding

class Renravo(private val onboarding: Onboarding) {

    /**
     * Suspends until the renravo form request completes.
     */
    suspend fun fetchRenravoFormUrl(): RenravoForm {
        return onboarding.apiClient.applicationService.renravoFormUrl.await()
    }
}
