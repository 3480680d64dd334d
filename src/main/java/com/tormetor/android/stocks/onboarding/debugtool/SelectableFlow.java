/*
 * Flow wrapper that passes each upstream value to the downstream collector through one of two
 * wrapping collectors. An integer variant fixed at construction selects the wrapper, and the
 * choice is made anew on each collect call.
 */
package com.tormetor.android.stocks.onboarding.debugtool;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SelectableFlow implements Flow {
    public final int variant;
    public final Flow upstream;

    public SelectableFlow(Flow upstream, int variant) {
        this.variant = variant;
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The variant decides which collector wraps the downstream collector.
        switch (this.variant) {
            // Only variant 0 selects SelectableFlowCollector. Any other value, negatives included,
            // takes the default branch.
            case 0: {
                Object collect = this.upstream.collect(new SelectableFlowCollector(flowCollector), continuation);
                // If upstream collection suspended, the suspension marker is returned so the
                // coroutine resumes later; otherwise collection has finished and Unit is returned.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            default: {
                Object collect = this.upstream.collect(new AlternateFlowCollector(flowCollector), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
        }
    }
}
