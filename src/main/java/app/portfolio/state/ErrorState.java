/*
 * A single shared navigation event for the error case, used through INSTANCE.
 */
package app.portfolio.state;

public final class ErrorState extends NavigationEvent {
    public static final ErrorState INSTANCE = new ErrorState();
}
