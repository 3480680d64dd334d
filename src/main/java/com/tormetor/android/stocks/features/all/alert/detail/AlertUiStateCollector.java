/*
 * Writes flow emissions into an AlertViewModel's mutable UI state, and the mode fixed at
 * construction picks which field each emission replaces. Each update copies the current
 * AlertUiState with exactly one field changed and installs the copy with compare-and-set. Because
 * every other field is copied from the value just read, several collectors can update different
 * fields of the same state.
 */
package com.tormetor.android.stocks.features.all.alert.detail;

import com.tormetor.android.stocks.common.domain.model.money.BigMoney;
import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AlertUiStateCollector implements FlowCollector {
    /**
     * Only 0 picks the quote branch; 1 or any other value picks the money branch.
     */
    public final int mode;
    public final AlertViewModel viewModel;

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
                // An emission that is not a SecurityQuote throws ClassCastException in this mode.
                SecurityQuote securityQuote = (SecurityQuote) obj;
                MutableStateFlow<AlertUiState> mutableStateFlow = alertViewModel.mutableUiState;
                AlertUiState value;
                // The read, copy and compareAndSet loop retries whenever another writer changed
                // the state between getValue and compareAndSet, so a concurrent update to another
                // field is not overwritten. The bid goes into the security price slot.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, new AlertUiState(value.getTitle(), value.getShowAssetLink(), value.isLoading(), value.isButtonLoading(), value.getSecurityInfo(), securityQuote.getBid(), value.getActiveAlertPrice())));
                break;
            default:
                BigMoney bigMoney = (BigMoney) obj;
                MutableStateFlow<AlertUiState> mutableStateFlow2 = alertViewModel.mutableUiState;
                AlertUiState value2;
                // Same retry loop, but the money replaces activeAlertPrice and the current
                // security price is kept; an emission that is not a BigMoney throws
                // ClassCastException.
                do {
                    value2 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value2, new AlertUiState(value2.getTitle(), value2.getShowAssetLink(), value2.isLoading(), value2.isButtonLoading(), value2.getSecurityInfo(), value2.getSecurityPrice(), bigMoney)));
                break;
        }
        // Both branches finish without suspending and return Unit.
        return unit;
    }
}
