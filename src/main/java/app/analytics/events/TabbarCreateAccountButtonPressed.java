/*
 * Analytics event "tabbar_create_account_button_pressed", always sent without parameters.
 */
package app.analytics.events;

public final class TabbarCreateAccountButtonPressed extends AnalyticsEvent {
    public TabbarCreateAccountButtonPressed() {
        super("tabbar_create_account_button_pressed", null);
    }
}
