package app.callback;

/**
 * Consumer that takes a lazy supplier of the result rather than the value itself.
 */
public interface ResultCallback<T> {
    /**
     * Handles a supplier of {@code T}.
     */
    void accept2(ValueSupplier<T> t);
}
