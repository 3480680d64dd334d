/*
 * Builds a list adapter whose inherited delegates manager gets exactly one view-binding delegate,
 * assembled from two singleton item delegates, a predicate and an inflater, so every list item
 * must be one that predicate accepts.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner;

import app.news.list.ImageUiModel;

import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

public final class CompanySectorInfoAdapter extends ImageUiModel {
    public CompanySectorInfoAdapter() {
        this.delegatesManager.addDelegate(new DslViewBindingListAdapterDelegate(CompanySectorInfoAdapterItemDelegate1.INSTANCE, new CompanySectorInfoAdapterDelegatePredicate(), CompanySectorInfoAdapterItemDelegate2.INSTANCE, CompanySectorInfoAdapterDelegateInflater.INSTANCE));
    }
}
