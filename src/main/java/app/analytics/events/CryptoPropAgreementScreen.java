/*
 * Screen event "crypto_prop_agreement", built with a null parameter bundle.
 */
package app.analytics.events;

public final class CryptoPropAgreementScreen extends ScreenEvent {
    public CryptoPropAgreementScreen() {
        super("crypto_prop_agreement", null);
    }
}
