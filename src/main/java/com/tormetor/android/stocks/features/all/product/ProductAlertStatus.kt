/*
 * Maps each alert state to a bell icon; only HIDE reports itself as gone.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.R

enum class ProductAlertStatus(val drawable: Int) {
    ACTIVE(R.drawable.ic_bell_active),
    INACTIVE(R.drawable.ic_bell),
    /**
     * HIDE uses the same icon as INACTIVE, so only isGone tells them apart.
     */
    HIDE(R.drawable.ic_bell);

    fun isGone(): Boolean = this == HIDE
}
