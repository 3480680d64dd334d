/*
 * Holds a lazily supplied UserSession and an ErrorActions, both set once in the constructor.
 */
package app.network.error;

import com.tormetor.android.stocks.user.core.UserSession;

import dagger.Lazy;

public final class ErrorBinding {
    public final Lazy<UserSession> userSessionProvider;
    public final ErrorActions binding;

    public ErrorBinding(Lazy<UserSession> userSessionProvider, ErrorActions binding) {
        this.userSessionProvider = userSessionProvider;
        this.binding = binding;
    }
}
