package com.tormetor.android.stocks.onboarding.kyc.personaldetails.countryselection;

/**
 * Marker interface for the country selection onboarding.
 */
public interface CountrySelectionMarker {

}
