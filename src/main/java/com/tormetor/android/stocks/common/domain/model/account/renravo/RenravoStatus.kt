package com.tormetor.android.stocks.common.domain.model.account.renravo

/**
 * Constants are parcelled by name, so renaming one breaks restoring RenravoBody.
 */
enum class RenravoStatus {
    REQUIRED,
    EXPIRED,
    VALIDATING,
    COMPLETED
}
