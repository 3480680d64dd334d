/*
 * Declares an empty interface with no members; it contributes only a type.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.fundstoinvest;

public interface FundsToInvestMarker {
}
