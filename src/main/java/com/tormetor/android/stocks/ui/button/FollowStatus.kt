/*
 * Follow states for the button, with LOADING as a third value.
 */
package com.tormetor.android.stocks.ui.button

enum class FollowStatus {
    NOT_FOLLOWING,
    FOLLOWING,
    LOADING
}
