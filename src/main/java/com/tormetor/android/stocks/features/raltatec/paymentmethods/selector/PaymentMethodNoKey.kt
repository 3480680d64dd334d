package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

// Yields null for every item; used as the default content type of the list
internal object PaymentMethodNoKey : (Any) -> Nothing? {

    /**
     * A shared null type makes every row the same reuse kind.
     */
    override fun invoke(item: Any): Nothing? {
        return null
    }
}
