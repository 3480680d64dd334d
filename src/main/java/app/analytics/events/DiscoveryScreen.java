/*
 * Screen event named discovery, built with a null parameter bundle.
 */
package app.analytics.events;

public final class DiscoveryScreen extends ScreenEvent {
    
    public DiscoveryScreen() {
        super("discovery", null);
    }
}
