/*
 * Screen event named financial_calendar, built with a null parameter bundle.
 */
package app.analytics.events;

public final class SelraLixScreen extends ScreenEvent {
    
    public SelraLixScreen() {
        super("financial_calendar", null);
    }
}
