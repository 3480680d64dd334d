/*
 * Lists three keyboard kinds: alphanumeric, plain numeric, and numeric with punctuation.
 */
package com.tormetor.android.onboarding.domain

enum class KeyboardType {
    ALPHANUMERIC,
    NUMERIC,
    NUMERIC_PUNCTUATION
}
