/*
 * Abstract base for deposit landing states, extended by DepositLandingEmptyState.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing;

public abstract class DepositLandingState2 {
}
