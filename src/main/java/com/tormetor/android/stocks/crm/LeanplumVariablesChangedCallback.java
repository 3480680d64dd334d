/*
 * Connects Leanplum's variables-changed notification to a suspended coroutine: the first
 * notification unregisters this handler and resumes the stored continuation with Unit.
 */
package com.tormetor.android.stocks.crm;

import com.leanplum.Leanplum;
import com.leanplum.callbacks.VariablesChangedCallback;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class LeanplumVariablesChangedCallback extends VariablesChangedCallback {
    public final CancellableContinuation continuation;

    public LeanplumVariablesChangedCallback(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void variablesChanged() {
        // Removing the handler first makes it fire only once, so a later change cannot reach this
        // continuation again.
        Leanplum.removeVariablesChangedHandler(this);
        CancellableContinuation continuation = this.continuation;
        // A continuation that was already cancelled or completed is left alone instead of being
        // resumed.
        if (continuation.isActive()) {
            continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
