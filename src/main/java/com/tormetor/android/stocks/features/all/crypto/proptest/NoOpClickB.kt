package com.tormetor.android.stocks.features.all.crypto.proptest

// Click handler that does nothing.
object NoOpClickB : () -> Unit {
    /**
     * Separate from NoOpClickA but behaves identically: returns at once.
     */
    override fun invoke(): Unit = Unit
}
