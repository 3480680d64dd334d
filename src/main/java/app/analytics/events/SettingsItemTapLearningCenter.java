/*
 * Analytics event for tapping the learning-center settings item, sent with null parameters.
 */
package app.analytics.events;

public final class SettingsItemTapLearningCenter extends AnalyticsEvent {
    public SettingsItemTapLearningCenter() {
        super("settings_item_tap_bux_learning_center", null);
    }
}
