package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner;

import app.news.list.ImageUiModel;

import delegate.BindingAdapterDelegate;

/**
 * Registers exactly one item delegate. The constructor takes no callbacks, so no item handler is
 * wired in from outside.
 */
public final class CompanySectorInfoAdapter extends ImageUiModel {
    public CompanySectorInfoAdapter() {
        CompanySectorInfoAdapter$special$$inlined$adapterDelegateViewBinding$default$2 inflaterProvider = CompanySectorInfoAdapter$special$$inlined$adapterDelegateViewBinding$default$2.INSTANCE;
        this.delegatesManager.addDelegate(new BindingAdapterDelegate(CompanySectorInfoAdapter$itemDelegate$1.INSTANCE, new CompanySectorInfoAdapter$special$$inlined$adapterDelegateViewBinding$default$1(), CompanySectorInfoAdapter$itemDelegate$2.INSTANCE, inflaterProvider));
    }
}
