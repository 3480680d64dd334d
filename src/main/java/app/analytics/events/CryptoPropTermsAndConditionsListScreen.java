/*
 * Screen event "crypto_prop_terms_and_conditions_list", always built with null parameters.
 */
package app.analytics.events;

public final class CryptoPropTermsAndConditionsListScreen extends ScreenEvent {
    public CryptoPropTermsAndConditionsListScreen() {
        super("crypto_prop_terms_and_conditions_list", null);
    }
}
