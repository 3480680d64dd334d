/*
 * Runs one of three deferred actions, chosen by type, on a target whose class must match that
 * type, or the cast throws ClassCastException.
 */
package apiclient;

import com.google.android.gms.common.ConnectionResult;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    public final void run() {
        switch (this.type) {
            // Type 0 reports a ConnectionResult built with code 4 to the connector's
            // statusCallback.
            case 0:
                ((ApiClientConnector) this.target).statusCallback.h(new ConnectionResult(4));
                return;
            case 1:
                ((CryptoAgreementsState) this.target).resume();
                return;
            // Any type other than 0 or 1 disconnects the client and names its class in the
            // message.
            default:
                final com.google.android.gms.common.api.c_2 client = ((LimitBracketSerializer) this.target).connection.client;
                client.b(client.getClass().getName().concat(" disconnecting because it was signed out."));
        }
    }
}
