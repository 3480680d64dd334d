/*
 * Lists the three kinds of message an Inbox entry can have.
 */
package com.tormetor.android.stocks.domain.model.inbox

enum class InboxType {
    GENERIC_MESSAGE,
    TAX_REFUND_MESSAGE,
    RENRAVO_MESSAGE
}
