/*
 * Screen event named top_up, built with a null parameter bundle.
 */
package app.analytics.events;

public final class TopUpScreen extends ScreenEvent {
    
    public TopUpScreen() {
        super("top_up", null);
    }
}
