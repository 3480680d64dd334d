package com.tormetor.android.stocks.features.all.crypto.proptest

// Click handler that does nothing.
object NoOpClickA : () -> Unit {
    /**
     * A single shared instance, so every use passes the same object.
     */
    override fun invoke(): Unit = Unit
}
