/*
 * Sends a row click to one of two static handlers, chosen by the integer type fixed when the
 * listener is built. The handler receives the SourceOfFundsAdapter, the row's view holder and the
 * clicked view.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.widget;

import android.view.View;

import delegate.AdapterDelegateViewHolder;

public final class SourceOfFundsClickListener implements View.OnClickListener {
    public final int type;
    public final AdapterDelegateViewHolder callback;
    public final SourceOfFundsAdapter viewModel;

    public SourceOfFundsClickListener(SourceOfFundsAdapter sourceOfFundsAdapter, AdapterDelegateViewHolder adapterDelegateViewHolder, int type) {
        this.type = type;
        this.viewModel = sourceOfFundsAdapter;
        this.callback = adapterDelegateViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        final AdapterDelegateViewHolder callback = this.callback;
        final SourceOfFundsAdapter viewModel = this.viewModel;
        // Type 0 is the "other" item, every other type is a radio button item.
        switch (type) {
            // For example, type 0 goes to the other-option handler, while 1, 7 or any negative
            // value all fall through to the radio-option handler.
            case 0:
                SourceOfFundsAdapter$sourceOfFundsOtherAdapterDelegate$2$1.handleClick(viewModel, callback, view);
                break;
            default:
                SourceOfFundsAdapter$sourceOfFundsRadioButtonAdaptedDelegate$2$1.handleClick(viewModel, callback, view);
                break;
        }
    }
}
