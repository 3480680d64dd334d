/*
 * Promotional tile kinds, each holding a string resource id for its description.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import com.tormetor.android.stocks.R

/**
 * UNKNOWN keeps the default 0, which is not a valid resource id.
 */
enum class PromotionalTileType(val description: Int = 0) {
    UNKNOWN,
    RECURRING_DEPOSIT_PROMO(R.string.onboarding_deposit_landing_recurring_deposit_promo_description),
    MONEY_SAFETY_TILE(R.string.deposit_landing_money_safety_tile_description)
}
