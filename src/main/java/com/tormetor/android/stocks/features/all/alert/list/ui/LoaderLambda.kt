/*
 * Draws Loader when invoked; it holds no state, so one instance can be reused.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.runtime.Composable

internal class LoaderLambda {
    @Composable
    operator fun invoke() {
        Loader()
    }
}
