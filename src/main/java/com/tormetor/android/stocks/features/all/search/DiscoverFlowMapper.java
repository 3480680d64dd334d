/*
 * Adapts an upstream flow for a DiscoverViewModel by wrapping the downstream collector before
 * collecting the upstream flow. The kind fixed at construction picks the wrapper, and collect
 * returns either Unit or the suspension marker.
 */
package com.tormetor.android.stocks.features.all.search;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DiscoverFlowMapper implements Flow {

    // Selects which collector wraps the downstream collector.
    public final int kind;

    public final Flow upstream;

    public final DiscoverViewModel viewModel;

    public DiscoverFlowMapper(Flow stateFlow, DiscoverViewModel model, int kind) {
        this.kind = kind;
        upstream = stateFlow;
        viewModel = model;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        Object result;
        // Kind 0 wraps with MoversStateCollector; every other value, such as 1 or -1, falls to
        // CarouselItemsCollector.
        switch(this.kind) {
            case 0:
                result = this.upstream.collect(new MoversStateCollector(collector, this.viewModel), continuation);
                // The suspension marker is passed through so the caller suspends too; any other
                // upstream result is replaced by Unit.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    unit = result;
                }
                return unit;
            default:
                result = this.upstream.collect(new CarouselItemsCollector(collector, this.viewModel), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    unit = result;
                }
                return unit;
        }
    }
}
