/*
 * Calls onBackClick only when inputting is true; otherwise the back click does nothing.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

internal fun assetsListBackClick(
    inputting: Boolean,
    onBackClick: () -> Unit,
) {
    if (inputting) {
        onBackClick()
    }
}
