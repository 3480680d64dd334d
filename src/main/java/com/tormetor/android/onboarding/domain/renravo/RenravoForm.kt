package com.tormetor.android.onboarding.domain.renravo

/**
 * location is the form URL from fetchRenravoFormUrl.
 */
data class RenravoForm(val location: String)
