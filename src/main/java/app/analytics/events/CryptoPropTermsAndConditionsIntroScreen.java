/*
 * Screen event "crypto_prop_terms_and_conditions_intro", always sent without a parameter bundle.
 */
package app.analytics.events;

public final class CryptoPropTermsAndConditionsIntroScreen extends ScreenEvent {
    public CryptoPropTermsAndConditionsIntroScreen() {
        super("crypto_prop_terms_and_conditions_intro", null);
    }
}
