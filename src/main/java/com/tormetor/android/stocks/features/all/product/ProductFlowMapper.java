/*
 * Adapts an upstream flow for a view model. When a is called, it hands the upstream a new
 * collector that wraps the downstream collector and the view model, and kind picks which wrapper
 * class is used.
 */
package com.tormetor.android.stocks.features.all.product;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.f2;

public final class ProductFlowMapper implements kotlinx.coroutines.flow.Flow {
    
    public final kotlinx.coroutines.flow.Flow source;
    public final ProductProfileViewModel viewModel;
    /**
     * 0 selects ViewModelStateCollector, 1 selects ViewModelEventCollector, and any other value
     * selects ViewModelActionCollector, so an out-of-range kind does not fail.
     */
    public final int kind;
    
    public ProductFlowMapper(f2 upstream, ProductProfileViewModel viewModel, int kind) {
        super();
        this.source = upstream;
        this.viewModel = viewModel;
        this.kind = kind;
    }
    
    @org.jetbrains.annotations.Nullable()
    @Override()
    public final java.lang.Object a(@org.jetbrains.annotations.NotNull()
    kotlinx.coroutines.flow.i_2 collector, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.d_2 continuation) {
        Object unit = Unit.a;
        switch (kind) {
            case 0: {
                Object result = source.a(new ViewModelStateCollector(collector, viewModel), continuation);
                // A suspended result is returned as is so the caller can resume later; any other
                // result is replaced with Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 1: {
                Object result = source.a(new ViewModelEventCollector(collector, viewModel), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            default: {
                Object result = source.a(new ViewModelActionCollector(collector, viewModel), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
        }
    }
}
