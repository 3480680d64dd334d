/*
 * At construction, registers a BankAccountItemAdapter built from the given function with the
 * inherited delegatesManager.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw.select;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import kotlin.jvm.functions.Function1;

import app.news.list.ImageUiModel;
import app.bankaccount.ui.BankAccountItemAdapter;

public final class BankAccountSelectionHandler extends ImageUiModel {
    public BankAccountSelectionHandler(Function1 function) {
        delegatesManager.addDelegate((AdapterDelegate) new BankAccountItemAdapter(function));
    }
}
