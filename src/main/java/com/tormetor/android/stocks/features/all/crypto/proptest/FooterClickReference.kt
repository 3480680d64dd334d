/*
 * Footer CTA callback that wraps the ProptestEventObject singleton in a OnceValue and sets it on
 * the view model's mutable event stream.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import app.ui.inputfilter.OnceValue

class FooterClickReference(private val viewModel: CryptoAgreementsViewModel) :
    () -> Unit {
    override fun invoke(): Unit =
        viewModel.mutableEvents.setValue(OnceValue<ProptestEvent>(ProptestEventObject.INSTANCE))
}
