package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.fundstoinvest;

import app.money.format.MoneyFormatter;
import app.news.list.ImageUiModel;

import delegate.BindingAdapterDelegate;

import kotlin.jvm.functions.Function1;

public final class FundsToInvestAdapter extends ImageUiModel {
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    /**
     * Registers one delegate. The formatter and onFundsAmountChanged reach only that delegate,
     * together with this adapter.
     */
    public FundsToInvestAdapter(Function1 onFundsAmountChanged, MoneyFormatter moneyFormatter) {
        this.delegatesManager.addDelegate(new BindingAdapterDelegate(FundsToInvestAdapter$itemDelegate$1.INSTANCE, new FundsToInvestAdapter$special$$inlined$adapterDelegateViewBinding$default$1(), new FundsToInvestAdapter$itemDelegate$2(this, moneyFormatter, onFundsAmountChanged), FundsToInvestAdapter$special$$inlined$adapterDelegateViewBinding$default$2.INSTANCE));
    }
}
