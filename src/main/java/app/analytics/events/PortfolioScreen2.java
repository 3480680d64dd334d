/*
 * Screen event named "portfolio", always sent with null parameters.
 */
package app.analytics.events;

public final class PortfolioScreen2 extends ScreenEvent {
    public PortfolioScreen2() {
        super("portfolio", null);
    }
}
