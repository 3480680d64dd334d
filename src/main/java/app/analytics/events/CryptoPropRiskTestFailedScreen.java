/*
 * Screen event "crypto_prop_risk_test_failed", always sent with null parameters.
 */
package app.analytics.events;

public final class CryptoPropRiskTestFailedScreen extends ScreenEvent {
    public CryptoPropRiskTestFailedScreen() {
        super("crypto_prop_risk_test_failed", null);
    }
}
