/*
 * Screen event named "notifications", always built without parameters.
 */
package app.analytics.events;

public final class NotificationsScreen extends ScreenEvent {
    public NotificationsScreen() {
        super("notifications", null);
    }
}
