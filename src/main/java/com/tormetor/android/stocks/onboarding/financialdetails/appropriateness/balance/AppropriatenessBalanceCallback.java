/*
 * Empty interface with no members; it can only act as a type.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.balance;

public interface AppropriatenessBalanceCallback {
}
