/*
 * Back-click callback that wraps the pending-agreement event in a OnceValue and sets it on the
 * view model's mutable event stream.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import app.ui.inputfilter.OnceValue

class BackClickReference(private val viewModel: CryptoAgreementsViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.mutableEvents.setValue(OnceValue<ProptestEvent>(PendingAgreementEvent.INSTANCE))
    }
}
