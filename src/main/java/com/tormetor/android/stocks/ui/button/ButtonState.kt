/*
 * Two states a button can be in: in progress or idle.
 */
package com.tormetor.android.stocks.ui.button

enum class ButtonState {
    PROGRESS, IDLE
}
