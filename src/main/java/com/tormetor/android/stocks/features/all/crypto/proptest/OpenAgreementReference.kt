/*
 * Agreement click callback that first records the clicked agreement as the view model's selected
 * agreement, then sets an OpenAgreementEvent for that item on the event stream.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import app.ui.inputfilter.OnceValue

import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement

class OpenAgreementReference(
    private val viewModel: CryptoAgreementsViewModel,
) : (IdentifiableAgreement) -> Unit {
    override fun invoke(item: IdentifiableAgreement): Unit {
        // The selection is set before the event is posted, so selectedAgreement already holds this
        // item when the event goes out.
        viewModel.selectedAgreement = item
        viewModel.mutableEvents.setValue(OnceValue<ProptestEvent>(OpenAgreementEvent(item)))
    }
}
