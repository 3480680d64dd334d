/*
 * Wraps a Modifier in a composable function object that renders Loader with that modifier when
 * invoked.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class AlertLoaderContent(
    private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() = Loader(
        modifier = modifier
    )

}
