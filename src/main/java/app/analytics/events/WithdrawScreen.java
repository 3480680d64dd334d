/*
 * Screen event named "withdraw", always built with null parameters.
 */
package app.analytics.events;

public final class WithdrawScreen extends ScreenEvent {
    public WithdrawScreen() {
        super("withdraw", null);
    }
}
