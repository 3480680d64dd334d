/*
 * Empty marker interface; it adds no methods and holds no state.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.investing;

public interface AppropriatenessInvestingCallback {
}
