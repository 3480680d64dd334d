/*
 * Builds a list adapter with two view-binding delegates, one for radio-option items and one for
 * the other-option item, and each picks items by its own predicate. Both init objects receive this
 * adapter, which gives them the two selection callbacks and the mutable topicOption.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.widget;

import app.news.list.ImageUiModel;

import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import kotlin.jvm.functions.Function1;

import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption;

public final class SourceOfFundsAdapter extends ImageUiModel {
    public final Function1 onOtherSelected;
    public final Function1 onRadioSelected;
    /**
     * This field is not assigned in the constructor, so it stays null until something assigns it.
     */
    public StocksTopicOption topicOption;

    public SourceOfFundsAdapter(Function1 onRadioSelected, Function1 onOtherSelected) {
        this.onRadioSelected = onRadioSelected;
        this.onOtherSelected = onOtherSelected;

        this.delegatesManager.addDelegate(new DslViewBindingListAdapterDelegate(RadioOptionViewFactory.INSTANCE, new RadioOptionPredicate(), new RadioOptionDelegateInit(this), RadioOptionLayoutInflater.INSTANCE));
        this.delegatesManager.addDelegate(new DslViewBindingListAdapterDelegate(OtherOptionViewFactory.INSTANCE, new OtherOptionPredicate(), new OtherOptionDelegateInit(this), OtherOptionLayoutInflater.INSTANCE));
    }
}
