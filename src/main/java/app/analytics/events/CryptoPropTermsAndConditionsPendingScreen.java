/*
 * Screen event "crypto_prop_terms_and_conditions_pending", always sent without a parameter bundle.
 */
package app.analytics.events;

public final class CryptoPropTermsAndConditionsPendingScreen extends ScreenEvent {
    public CryptoPropTermsAndConditionsPendingScreen() {
        super("crypto_prop_terms_and_conditions_pending", null);
    }
}
