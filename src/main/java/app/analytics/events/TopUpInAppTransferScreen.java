/*
 * Screen event named top_up_in_app_transfer, built with a null parameter bundle.
 */
package app.analytics.events;

public final class TopUpInAppTransferScreen extends ScreenEvent {
    
    public TopUpInAppTransferScreen() {
        super("top_up_in_app_transfer", null);
    }
}
