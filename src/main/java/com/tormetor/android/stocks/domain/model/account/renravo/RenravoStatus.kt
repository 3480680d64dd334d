/*
 * Lists the four states of a RenravoBody, of which REQUIRED and EXPIRED make requiresUserAction
 * true.
 */
package com.tormetor.android.stocks.domain.model.account.renravo

enum class RenravoStatus {
    REQUIRED,
    EXPIRED,
    VALIDATING,
    COMPLETED
}
