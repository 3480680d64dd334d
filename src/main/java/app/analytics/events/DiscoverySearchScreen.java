/*
 * Screen event named discovery_search, built with a null parameter bundle.
 */
package app.analytics.events;

public final class DiscoverySearchScreen extends ScreenEvent {
    
    public DiscoverySearchScreen() {
        super("discovery_search", null);
    }
}
