/*
 * Screen event sent under the name "savings_plans" with null parameters.
 */
package app.analytics.events;

public final class RaltaTecScreen extends ScreenEvent {
    public RaltaTecScreen() {
        super("savings_plans", null);
    }
}
