/*
 * Onboarding screens. Each constant's name is used directly as its navigation route string, so
 * renaming one changes the route.
 */
package com.tormetor.android.stocks.onboarding.ui.main.navigation

import androidx.annotation.Keep

@Keep
enum class NavigationRoute {
    Agreements,
    EmailSubmission,
    EmailConfirmation,
    CountryOfResidence,
    CountrySelection,
    Nationality,
    DualNationality,
    Username,
    Gender,
    DateBirth,
    PlaceOfBirth,
    Address,
}
