/*
 * Keyboard kinds an onboarding field may specify; the constants carry no data beyond their names.
 */
package com.tormetor.android.stocks.common.domain.model.onboarding

enum class KeyboardType {
    ALPHANUMERIC,
    NUMERIC,
    NUMERIC_PUNCTUATION
}
