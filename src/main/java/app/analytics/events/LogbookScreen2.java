/*
 * Screen event named "logbook", always sent with null parameters.
 */
package app.analytics.events;

public final class LogbookScreen2 extends ScreenEvent {
    public LogbookScreen2() {
        super("logbook", null);
    }
}
