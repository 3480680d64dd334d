package com.tormetor.android.stocks.features.all.alert.detail;

import com.tormetor.android.stocks.common.domain.model.money.BigMoney;
import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.t2_2;

public final class AlertUiStateCollector implements FlowCollector {
    public final int mode;
    public final AlertViewModel viewModel;

    /**
     * mode decides which AlertUiState field emit replaces.
     */
    public AlertUiStateCollector(AlertViewModel alertViewModel, int mode) {
        this.mode = mode;
        this.viewModel = alertViewModel;
    }

    // Mode 0 takes a quote and stores its bid; any other mode stores the emitted money value.
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        AlertViewModel alertViewModel = this.viewModel;
        switch (mode) {
            case 0:
                // Mode 0 throws ClassCastException if the emitted item is not a SecurityQuote.
                SecurityQuote securityQuote = (SecurityQuote) obj;
                t2_2 mutableStateFlow = alertViewModel.mutableUiState;
                do {
                    Object value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.j(value, AlertUiState.copy$default((AlertUiState) value, null, false, false, false, null, securityQuote.bid, null, 95)));
                break;
            default:
                BigMoney bigMoney = (BigMoney) obj;
                t2_2 mutableStateFlow2 = alertViewModel.mutableUiState;
                do {
                    Object value2 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.j(value2, AlertUiState.copy$default((AlertUiState) value2, null, false, false, false, null, null, bigMoney, 63)));
                break;
        }
        return unit;
    }
}
