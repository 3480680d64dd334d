/*
 * Screen event "commissions_legal", always built with a null parameter bundle.
 */
package app.analytics.events;

public final class CommissionsLegalScreen extends ScreenEvent {
    public CommissionsLegalScreen() {
        super("commissions_legal", null);
    }
}
