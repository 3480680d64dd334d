/*
 * Two header states with no attached data or behaviour.
 */
package com.tormetor.android.stocks.ui.appbar

enum class HeaderState {
    Collapsed,
    Expanded
}
