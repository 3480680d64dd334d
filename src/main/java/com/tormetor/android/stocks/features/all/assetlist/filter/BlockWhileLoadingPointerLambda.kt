package com.tormetor.android.stocks.features.all.assetlist.filter

/**
 * Tap handler that does nothing; it only lets the tap detector consume taps while loading.
 */
internal object BlockWhileLoadingPointerLambda : (p0.c_2) -> Unit {
    /**
     * The position is ignored. The tap detector still consumes the tap.
     */
    override fun invoke(position: p0.c_2) {}
}
