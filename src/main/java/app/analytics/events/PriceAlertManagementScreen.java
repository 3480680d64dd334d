/*
 * Screen event "price_alert_management", always built without parameters.
 */
package app.analytics.events;

public final class PriceAlertManagementScreen extends ScreenEvent {
    public PriceAlertManagementScreen() {
        super("price_alert_management", null);
    }
}
