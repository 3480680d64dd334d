/*
 * Analytics event welcome_card_create_account_button_pressed, sent with a null parameter bundle
 * and no fields.
 */
package app.analytics.events;

public final class WelcomeCardCreateAccountButtonPressed extends AnalyticsEvent {
    
    public WelcomeCardCreateAccountButtonPressed() {
        super("welcome_card_create_account_button_pressed", null);
    }
}
