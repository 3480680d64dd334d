/*
 * Screen event named top_up_tikkie, built with a null parameter bundle.
 */
package app.analytics.events;

public final class TopUpTikkieScreen extends ScreenEvent {
    
    public TopUpTikkieScreen() {
        super("top_up_tikkie", null);
    }
}
