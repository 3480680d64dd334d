/*
 * Screen event "crypto_prop_terms_and_conditions_final", always built with null parameters.
 */
package app.analytics.events;

public final class CryptoPropTermsAndConditionsFinalScreen extends ScreenEvent {
    public CryptoPropTermsAndConditionsFinalScreen() {
        super("crypto_prop_terms_and_conditions_final", null);
    }
}
