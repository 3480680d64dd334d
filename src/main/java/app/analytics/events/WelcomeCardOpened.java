/*
 * Analytics event welcome_card_opened, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class WelcomeCardOpened extends AnalyticsEvent {
    
    public WelcomeCardOpened() {
        super("welcome_card_opened", null);
    }
}
