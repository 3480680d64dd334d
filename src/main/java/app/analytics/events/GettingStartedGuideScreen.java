/*
 * Screen event named getting_started_guide, built with a null parameter bundle.
 */
package app.analytics.events;

public final class GettingStartedGuideScreen extends ScreenEvent {
    
    public GettingStartedGuideScreen() {
        super("getting_started_guide", null);
    }
}
