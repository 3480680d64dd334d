/*
 * Holds a shared click callback that ignores every call and returns immediately.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

internal val PriceAlertsEmptyAction: () -> Unit = {
    /* no-op */
}
