/*
 * Screen event named "account_closure"; it never carries any parameters.
 */
package app.analytics.events;

public final class AccountClosureScreen2 extends ScreenEvent {
    public AccountClosureScreen2() {
        super("account_closure", null);
    }
}
