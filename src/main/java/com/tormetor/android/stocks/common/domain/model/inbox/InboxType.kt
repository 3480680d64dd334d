/*
 * Enumerates the four kinds of inbox message callers can distinguish.
 */
package com.tormetor.android.stocks.common.domain.model.inbox

enum class InboxType {
    GENERIC_MESSAGE,
    TAX_REFUND_MESSAGE,
    RENRAVO_MESSAGE,
    ALERT_MESSAGE
}
