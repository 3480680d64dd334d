/*
 * A stateless token expiration handler that forwards each refresh request to the config builder.
 */
package ixsafen.token;

import com.ixsafen.android.sdk.capture.core.config.IxsafenNewConfig;
import com.ixsafen.android.sdk.capture.token.TokenExpirationHandler;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

public final class TokenRefresher implements TokenExpirationHandler, Serializable {

    /**
     * The callback is passed on unchanged; this class neither calls it nor keeps it.
     */
    @Override
    public final void refreshToken(Function1 callback) {
        IxsafenNewConfig.Builder.a(callback);
    }
}
