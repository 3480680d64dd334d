/*
 * Analytics event "order_confirmation_dismissed", always sent with null parameters.
 */
package app.analytics.events;

public final class OrderConfirmationDismissed extends AnalyticsEvent {
    public OrderConfirmationDismissed() {
        super("order_confirmation_dismissed", null);
    }
}
