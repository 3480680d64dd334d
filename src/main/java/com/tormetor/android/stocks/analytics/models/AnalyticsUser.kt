/*
 * Lists user states, and each constant carries a fixed lowercase string in type.
 */
package com.tormetor.android.stocks.analytics.models

enum class AnalyticsUser(val type: String) {
    GUEST("guest"),
    ONBOARDING("onboarding"),
    PENDING("pending"),
    ONBOARDED("onboarded"),
    DEPOSITED("deposited"),
    BLOCKED("blocked"),
    DELETED("deleted")
}
