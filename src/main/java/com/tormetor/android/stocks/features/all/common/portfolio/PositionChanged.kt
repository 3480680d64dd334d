package com.tormetor.android.stocks.features.all.common.portfolio

import com.tormetor.android.stocks.common.domain.model.position.SecurityPosition

/** A change to the user securityPosition on the given security happened */
data class PositionChanged(val securityPosition: SecurityPosition) : PositionEvent() {
    /**
     * The printed name is Changed, shorter than the class name.
     */
    override fun toString() = "Changed(securityPosition=$securityPosition)"
}
