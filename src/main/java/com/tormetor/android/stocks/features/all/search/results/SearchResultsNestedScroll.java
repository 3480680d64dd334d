/*
 * Implements the nestedscroll interface through four callbacks, none of which stores scroll data.
 * D is the one that uses the held state: it calls the state's a() and then returns the same
 * constant p0.c_2.b that d0 returns. l builds its result from a static value.
 */
package com.tormetor.android.stocks.features.all.search.results;

import androidx.compose.animation.b0_2;
import androidx.compose.ui.platform.z0_2;
import androidx.compose.ui.platform.z1_2;

import kotlin.coroutines.Continuation;

public final class SearchResultsNestedScroll implements androidx.compose.ui.input.nestedscroll.a {

    /**
     * May be null, in which case D skips the call on it.
     */
    public final z1_2 state;

    public SearchResultsNestedScroll(z1_2 state) {
        this.state = state;
    }

    @Override
    public final Object Q(long available, Continuation continuation) {
        return b0_2.f();
    }

    @Override
    public final long d0(long consumed, long available, int source) {
        return p0.c_2.b;
    }

    // Calls the controller before each scroll and returns the zero value
    @Override
    public final long D(int source, long available) {
        z1_2 controller = this.state;
        // A non-null state that is not a z0_2 throws ClassCastException on the cast below.
        if (controller != null) {
            ((z0_2) controller).a();
        }
        // This value is read and discarded, so the result does not depend on it.
        int ignored = p0.c_2.e;
        return p0.c_2.b;
    }

    @Override
    public final Object l(long consumed, long available, Continuation continuation) {
        long zero = f1.l_2.b;
        // A new wrapper object is allocated on every call.
        return new f1.l_2(zero);
    }
}
