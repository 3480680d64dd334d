package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner;

/** Entry point of the activity component for the screen injected under this marker. */
public interface CompanySectorInfoMarker {
}
