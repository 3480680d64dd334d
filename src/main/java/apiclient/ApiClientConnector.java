/*
 * Bridges a sign-in client and a status callback for one connection. The connector is built from a
 * context, a handler and client settings, and its scopes and factory are fixed at that point.
 * Afterwards its callbacks forward work: c() starts sign-in with the connector itself as the
 * callback, e() passes a ConnectionResult on to statusCallback, and b() disconnects sign-in.
 */
package apiclient;

import android.content.Context;
import android.os.Handler;

import androidx.camera.camera2.internal.p1_2;

import builders.ClientFactory;

import client.ClientSettings;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

import signin.SignInClient;
import signin.SignInFactories;

import stubs.BinderStub;

public final class ApiClientConnector extends BinderStub implements com.google.android.gms.common.api.f_2,
        com.google.android.gms.common.api.g_2 {
    public static final ClientFactory DEFAULT_FACTORY;
    
    public final Context context;
    public final Handler handler;
    public final ClientSettings clientSettings;
    public final Set scopes;
    public final ClientFactory clientFactory;
    /**
     * The constructor does not set this field, so it must be assigned before c() or b() runs, or
     * those calls throw NullPointerException.
     */
    public SignInClient signInClient;
    /**
     * Like signInClient, this must be assigned before e() runs.
     */
    public p1_2 statusCallback;

    static {
        DEFAULT_FACTORY = SignInFactories.clientFactory;
    }

    public ApiClientConnector(Context context,
            final androidx.loader.content.j_2 handler, final ClientSettings clientSettings) {
        this.context = context;
        this.handler = handler;
        this.clientSettings = clientSettings;
        this.scopes = clientSettings.scopes;
        this.clientFactory = ApiClientConnector.DEFAULT_FACTORY;
    }

    @Override
    public final void c() {
        this.signInClient.signIn(this);
    }

    @Override
    public final void e(final ConnectionResult connectionResult) {
        this.statusCallback.h(connectionResult);
    }

    @Override
    public final void b(final int n) {
        // The int argument is ignored, so every call disconnects.
        this.signInClient.disconnect();
    }
}
