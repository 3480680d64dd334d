package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.widget;

import app.news.list.ImageUiModel;

import delegate.BindingAdapterDelegate;

import kotlin.jvm.functions.Function1;

import option.TopicOptionItem;

/**
 * Hosts the radio items and the "other" item. Both delegates receive this adapter, so they reach
 * the callbacks and topicOption through it.
 */
public final class SourceOfFundsAdapter extends ImageUiModel {
    public final Function1 onOtherSelected;
    public final Function1 onRadioSelected;
    /**
     * Mutable and starts null until assigned.
     */
    public TopicOptionItem topicOption;

    public SourceOfFundsAdapter(Function1 onRadioSelected, Function1 onOtherSelected) {
        this.onRadioSelected = onRadioSelected;
        this.onOtherSelected = onOtherSelected;

        // The radio delegate is registered before the "other" delegate.
        this.delegatesManager.addDelegate(new BindingAdapterDelegate(SourceOfFundsAdapter$sourceOfFundsRadioButtonAdaptedDelegate$1.INSTANCE, new SourceOfFundsAdapter$sourceOfFundsRadioButtonAdaptedDelegate$$inlined$adapterDelegateViewBinding$default$1(), new SourceOfFundsAdapter$sourceOfFundsRadioButtonAdaptedDelegate$2(this), SourceOfFundsAdapter$sourceOfFundsRadioButtonAdaptedDelegate$$inlined$adapterDelegateViewBinding$default$2.INSTANCE));

        this.delegatesManager.addDelegate(new BindingAdapterDelegate(SourceOfFundsAdapter$sourceOfFundsOtherAdapterDelegate$1.INSTANCE, new SourceOfFundsAdapter$sourceOfFundsOtherAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(), new SourceOfFundsAdapter$sourceOfFundsOtherAdapterDelegate$2(this), SourceOfFundsAdapter$sourceOfFundsOtherAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2.INSTANCE));
    }
}
