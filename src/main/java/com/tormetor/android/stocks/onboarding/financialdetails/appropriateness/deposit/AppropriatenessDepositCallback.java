/*
 * Declares no methods, so implementers take on no obligations at all.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.deposit;

public interface AppropriatenessDepositCallback {
}
