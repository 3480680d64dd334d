/*
 * Empty landing state held as one shared instance, so checks can compare it by reference.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing;

public final class DepositLandingEmptyState extends DepositLandingState2 {
   public static final DepositLandingEmptyState instance = new DepositLandingEmptyState();
}
