package listener;

/**
 * Holds the callback it was given; the reference cannot change.
 */
public final class ListenerHolder {
    public final Callback delegate;

    public ListenerHolder(Callback callback) {
        this.delegate = callback;
    }
}
