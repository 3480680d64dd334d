/*
 * Screen event "crypto_prop_agreement_read_more", always sent without parameters.
 */
package app.analytics.events;

public final class CryptoPropAgreementReadMoreScreen extends ScreenEvent {
    public CryptoPropAgreementReadMoreScreen() {
        super("crypto_prop_agreement_read_more", null);
    }
}
