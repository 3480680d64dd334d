/*
 * Returns the positionState of a fixed LoadedState as a no-argument function.
 */
package com.tormetor.android.stocks.features.all.product

internal class PositionStateProvider(
    private val state: LoadedState,
) : () -> PositionState {
    override fun invoke(): PositionState = state.positionState
}
