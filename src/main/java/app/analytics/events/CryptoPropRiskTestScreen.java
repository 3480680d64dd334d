/*
 * Screen event "crypto_prop_risk_test", always built without parameters.
 */
package app.analytics.events;

public final class CryptoPropRiskTestScreen extends ScreenEvent {
    public CryptoPropRiskTestScreen() {
        super("crypto_prop_risk_test", null);
    }
}
