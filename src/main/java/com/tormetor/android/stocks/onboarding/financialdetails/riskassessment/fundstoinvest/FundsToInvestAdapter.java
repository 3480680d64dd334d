/*
 * Builds a list adapter with one view-binding delegate that accepts every StocksTopicOption item.
 * Each item is bound through an ItemDelegateBinder that receives this adapter, the money formatter
 * and the funds-changed callback.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.fundstoinvest;

import app.money.format.MoneyFormatter;
import app.news.list.ImageUiModel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;
import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function1;

public final class FundsToInvestAdapter extends ImageUiModel {
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    public FundsToInvestAdapter(Function1 onFundsAmountChanged, MoneyFormatter moneyFormatter) {
        // The predicate ignores the list and the position, so a StocksTopicOption anywhere in the
        // list matches. Layouts are inflated with a LayoutInflater taken from the parent view's
        // context.
        this.delegatesManager.addDelegate(new DslViewBindingListAdapterDelegate(
                ItemDelegateInflaterKt.getItemDelegateInflater(),
                (Function3<Object, Object, Object, Boolean>) (item, items, position) -> item instanceof StocksTopicOption,
                new ItemDelegateBinder(this, moneyFormatter, onFundsAmountChanged),
                (Function1<ViewGroup, LayoutInflater>) parent -> LayoutInflater.from(parent.getContext())));
    }
}
