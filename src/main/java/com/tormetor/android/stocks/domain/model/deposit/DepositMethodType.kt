/*
 * Lists the deposit methods, each with resource ids for its title and subtitle and an optional
 * drawable id for its icon.
 */
package com.tormetor.android.stocks.domain.model.deposit

import com.tormetor.android.stocks.R

enum class DepositMethodType(val title: Int, val subtitle: Int, val icon: Int?) {
    /**
     * 0 is not a valid Android resource id, so UNKNOWN has no real text or icon.
     */
    UNKNOWN(0, 0, 0),
    BANK_TRANSFER(
        R.string.onboarding_deposit_landing_button_bank_transfer,
        R.string.onboarding_deposit_landing_button_bank_transfer_subtitle,
        R.drawable.ic_deposit_small,
    ),
    TIKKIE(
        R.string.onboarding_deposit_landing_button_tikkie,
        R.string.onboarding_deposit_landing_button_tikkie_subtitle,
        R.drawable.ic_tikkie_small,
    ),
    /**
     * The only method whose icon is null.
     */
    SAFECONNECT_YAPILY(
        R.string.deposit_landing_button_yapily,
        R.string.deposit_landing_button_yapily_subtitle,
        null,
    ),
}
