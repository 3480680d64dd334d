/*
 * Lists the three reasons a user status can be given.
 */
package com.tormetor.android.stocks.common.domain.model.user

enum class StatusReason {
    REGULAR,
    RENRAVO,
    TIN,
}
