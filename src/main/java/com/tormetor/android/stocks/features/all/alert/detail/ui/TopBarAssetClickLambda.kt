/*
 * Wraps an asset-click callback as a Function0 that forwards every invocation unchanged.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

internal class TopBarAssetClickLambda(
    private val onAssetClick: () -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        onAssetClick.invoke()
    }
}
