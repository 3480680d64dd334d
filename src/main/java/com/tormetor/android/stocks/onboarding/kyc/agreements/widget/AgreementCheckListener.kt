/*
 * Handles a checkbox toggle on one agreement row by updating that row's bindings and then
 * reporting the new state to the binder.
 */
package com.tormetor.android.stocks.onboarding.kyc.agreements.widget

import android.widget.CompoundButton
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement

class AgreementCheckListener(
    val viewBinder: AgreementItemBindings,
    val adapter: AgreementItemBinder,
    val item: IdentifiableAgreement
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        // This, in its turn, notifies the parent adapter
        viewBinder.setChecked(isChecked)
        // Reports the agreement captured when the row was bound, together with the new checked
        // state.
        adapter.onCheckChanged(isChecked, item)
    }
}
