/*
 * Lists three identity document kinds as plain constants with no fields.
 */
package com.tormetor.android.stocks.analytics.models

enum class OnboardingIdentityDocumentType {
    PASSPORT,
    NATIONAL_ID_CARD,
    DRIVERS_LICENSE
}
