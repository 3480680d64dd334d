package app.callback;

/**
 * Lazy source of a value of type T, read by calling get.
 */
public interface ValueSupplier<T> {
    /**
     * Returns a result.
     */
    T get();
}
