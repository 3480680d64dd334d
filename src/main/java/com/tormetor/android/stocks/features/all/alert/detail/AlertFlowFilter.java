/*
 * Wraps an upstream flow, so that collecting this flow collects the upstream into a
 * SecurityIdFilterCollector built from the downstream collector and the stored key.
 */
package com.tormetor.android.stocks.features.all.alert.detail;

import com.tormetor.android.stocks.features.all.product.SecurityIdFilterCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class AlertFlowFilter implements Flow {
    public final String key;
    public final Flow upstream;

    public AlertFlowFilter(kotlinx.coroutines.flow.b_2 upstream, String key) {
        this.upstream = upstream;
        this.key = key;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object obj = Unit.INSTANCE;
        Object result = this.upstream.collect(new SecurityIdFilterCollector(collector, this.key), continuation);
        // If the upstream suspended, the COROUTINE_SUSPENDED marker is passed back unchanged so
        // the caller suspends too; otherwise collection has finished and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : obj;
    }
}
