/*
 * Gives ItemRow a sign that multiplies the info label's vertical slide offset.
 */
package com.tormetor.android.stocks.ui.asset

enum class LabelAnimDirection(val value: Int) {
    GoToLeft(-1),
    GoToRight(+1),
    /**
     * A zero offset leaves only the fade.
     */
    None(0)
}
