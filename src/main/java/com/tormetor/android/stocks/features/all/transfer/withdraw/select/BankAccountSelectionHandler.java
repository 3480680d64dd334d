package com.tormetor.android.stocks.features.all.transfer.withdraw.select;

import kotlin.jvm.functions.Function1;

import adapters.BaseController;
import app.bankaccount.ui.BankAccountItemAdapter;

public final class BankAccountSelectionHandler extends BaseController {
    public BankAccountSelectionHandler(Function1 function) {
        // Registers the only item delegate and passes it the callback unchanged.
        delegates.add(new BankAccountItemAdapter(function));
    }
}
