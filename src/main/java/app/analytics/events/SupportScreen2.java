/*
 * Screen event named support, built with a null parameter bundle.
 */
package app.analytics.events;

public final class SupportScreen2 extends ScreenEvent {
    
    public SupportScreen2() {
        super("support", null);
    }
}
