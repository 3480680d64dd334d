package com.tormetor.android.stocks.onboarding.domain

import kotlinx.serialization.json.Json

/**
 * The application component's entry point for the onboarding navigation arguments: the JSON that
 * the routes' arguments are written in.
 */
interface DomainMarker {
    fun json(): Json
}
