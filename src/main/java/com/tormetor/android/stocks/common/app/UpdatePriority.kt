/*
 * Forced update levels: a configured 1 maps to LOW, 2 maps to HIGH, and any other value maps to
 * NONE.
 */
package com.tormetor.android.stocks.common.app

enum class UpdatePriority {
    NONE,
    LOW,
    HIGH
}
