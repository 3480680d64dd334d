/*
 * Screen event named inbox, built with a null parameter bundle.
 */
package app.analytics.events;

public final class InboxScreen2 extends ScreenEvent {
    
    public InboxScreen2() {
        super("inbox", null);
    }
}
