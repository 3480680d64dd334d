package com.tormetor.android.stocks.onboarding.kyc.applicant;

/**
 * Marker interface for the applicant onboarding.
 */
public interface ApplicantMarker {
}
