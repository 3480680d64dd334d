/*
 * Declares an empty interface with no members; it only supplies a type.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds;

public interface SourceOfFundsMarker {
}
