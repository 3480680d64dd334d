/*
 * Declares an empty interface with no members; it provides only a type.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner;

public interface CompanyOwnerOptionMarker {
}
