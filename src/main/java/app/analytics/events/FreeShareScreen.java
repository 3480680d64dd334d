/*
 * Screen event named free_share, built with a null parameter bundle.
 */
package app.analytics.events;

public final class FreeShareScreen extends ScreenEvent {
    
    public FreeShareScreen() {
        super("free_share", null);
    }
}
