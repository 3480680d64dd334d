package com.tormetor.android.stocks.features.all.transfer.deposit.landing

/** What the deposit landing asks its activity to do besides opening a deposit item. */
enum class DepositLandingAction {
    WAIVER_ACCEPTED,
    CONTACT_SUPPORT,
    CLOSE,
}
