package com.tormetor.android.stocks.onboarding.domain

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface DomainMarker
