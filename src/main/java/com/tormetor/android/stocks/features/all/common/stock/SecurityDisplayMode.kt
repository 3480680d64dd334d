/*
 * Names three ways of showing a security: value, today's performance or all-time performance.
 */
package com.tormetor.android.stocks.features.all.common.stock

enum class SecurityDisplayMode {
    VALUE,
    PERFORMANCE_TODAY,
    PERFORMANCE_ALL_TIME
}
