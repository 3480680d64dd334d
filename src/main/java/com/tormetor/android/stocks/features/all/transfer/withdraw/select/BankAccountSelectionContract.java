package com.tormetor.android.stocks.features.all.transfer.withdraw.select;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface BankAccountSelectionContract {
}
