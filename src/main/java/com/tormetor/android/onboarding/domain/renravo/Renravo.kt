package com.tormetor.android.onboarding.domain.renravo

import q7.Onboarding

class Renravo(private val onboarding: Onboarding) {

    /**
     * Suspends until the renravo form request completes.
     */
    suspend fun fetchRenravoFormUrl(): RenravoForm {
        return onboarding.apiClient.applicationService.renravoFormUrl.await()
    }
}
