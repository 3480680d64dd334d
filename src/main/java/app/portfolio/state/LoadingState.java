/*
 * A single shared portfolio state for loading, used through INSTANCE.
 */
package app.portfolio.state;

public final class LoadingState implements PortfolioState {
    public static final LoadingState INSTANCE = new LoadingState();
}
