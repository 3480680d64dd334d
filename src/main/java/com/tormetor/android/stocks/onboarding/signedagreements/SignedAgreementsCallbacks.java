/*
 * An empty interface with no methods; implementers owe nothing but the type.
 */
package com.tormetor.android.stocks.onboarding.signedagreements;

public interface SignedAgreementsCallbacks {
}
