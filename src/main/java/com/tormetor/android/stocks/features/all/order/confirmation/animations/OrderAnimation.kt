/*
 * Only holds the Type enum, which names seven confirmation animation variants.
 */
package com.tormetor.android.stocks.features.all.order.confirmation.animations

class OrderAnimation {
    enum class Type {
        SCALE_DOWN,
        STAR_WARS,
        ASTEROID,
        PONG,
        TICKER_SCROLL,
        TETRIS,
        SCREENSAVER
    }
}
