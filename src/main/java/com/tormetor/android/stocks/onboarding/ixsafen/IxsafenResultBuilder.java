package com.tormetor.android.stocks.onboarding.ixsafen;

import kotlin.jvm.functions.Function1;

/**
 * Holds the callbacks for each outcome. Each one starts as a shared singleton default.
 */
public final class IxsafenResultBuilder {
    /**
     * onErrorAction and onUserCompleted are not final and can be replaced. onUserExited is final
     * and always keeps its default.
     */
    public Function1 onErrorAction = IxsafenResultBuilder$onErrorAction$1.INSTANCE;
    public Function1 onUserCompleted = IxsafenResultBuilder$userCompletedAction$1.INSTANCE;
    public final Function1 onUserExited = IxsafenResultBuilder$userExitedAction$1.INSTANCE;

    public IxsafenResultBuilder() {
    }
}
