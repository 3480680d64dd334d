/*
 * Nested-scroll connection that fires a dismiss callback the first time a pre-scroll reaches it
 * and otherwise stays passive. The MutableState passed in records whether dismissal already
 * happened, so the callback runs only while that flag is false. D and d0 always return
 * ZERO_OFFSET, and l returns a ScrollVelocity built from ZERO, so no scroll distance is consumed
 * here.
 */
package com.tormetor.android.stocks.features.all.whatsnew;

import androidx.compose.animation.b0_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import geometry.NestedScrollConstants;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import units.ScrollVelocity;

public final class WhatsNewNestedScrollConnection implements NestedScrollConnection {
    public final Function0 onDismiss;
    public final MutableState dismissedState;

    public WhatsNewNestedScrollConnection(Function0 function0, MutableState mutableState) {
        this.onDismiss = function0;
        this.dismissedState = mutableState;
    }

    /**
     * Invokes the dismiss callback on the first pre-scroll only; never consumes any offset.
     */
    @Override
    public final long D(int source, long available) {
        MutableState dismissedState = this.dismissedState;
        // The flag is set only after onDismiss returns. If onDismiss throws, the flag stays false
        // and the next pre-scroll calls it again.
        if ((Boolean) dismissedState.getValue()) {
            int stability = NestedScrollConstants.STABILITY;
            return NestedScrollConstants.ZERO_OFFSET;
        }
        this.onDismiss.invoke();
        dismissedState.setValue(Boolean.TRUE);
        int stability = NestedScrollConstants.STABILITY;
        return NestedScrollConstants.ZERO_OFFSET;
    }

    @Override
    public final Object Q(long available, Continuation continuation) {
        return b0_2.f();
    }

    @Override
    public final long d0(long consumed, long available, int source) {
        // Nothing is consumed after the child scrolls either.
        return NestedScrollConstants.ZERO_OFFSET;
    }

    @Override
    public final Object l(long consumed, long available, Continuation continuation) {
        long zero = ScrollVelocity.ZERO;
        // A ScrollVelocity built from ZERO is returned whatever the consumed and available values
        // are.
        return new ScrollVelocity(zero);
    }
}
