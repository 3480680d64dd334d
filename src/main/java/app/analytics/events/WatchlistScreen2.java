/*
 * Screen event named watchlist, built with a null parameter bundle.
 */
package app.analytics.events;

public final class WatchlistScreen2 extends ScreenEvent {
    
    public WatchlistScreen2() {
        super("watchlist", null);
    }
}
