/*
 * Empty interface; the landing injector casts its generated component to it.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing;

public interface AppropriatenessLandingCallback {
}
