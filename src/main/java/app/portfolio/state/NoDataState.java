/*
 * A single shared navigation event for the no-data case, used through INSTANCE.
 */
package app.portfolio.state;

public final class NoDataState extends NavigationEvent {
    public static final NoDataState INSTANCE = new NoDataState();
}
