/*
 * Receives connection events: onConnected takes nothing and onConnectionSuspended takes an int.
 */
package apiclient;

public interface ConnectionCallbacks {
    public abstract void onConnected();
    public abstract void onConnectionSuspended(final int i);
}
