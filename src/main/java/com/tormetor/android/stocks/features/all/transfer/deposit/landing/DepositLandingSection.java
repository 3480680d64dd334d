/*
 * Abstract base for deposit landing sections; it declares no members.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing;

public abstract class DepositLandingSection {
}
