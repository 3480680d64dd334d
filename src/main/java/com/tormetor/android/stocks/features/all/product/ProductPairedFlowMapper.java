/*
 * Adapts an upstream flow for a ProductProfileUseCase. Its a hands the upstream a new collector
 * that wraps the downstream collector and the helper, and kind chooses which wrapper is used.
 */
package com.tormetor.android.stocks.features.all.product;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProductPairedFlowMapper implements kotlinx.coroutines.flow.Flow {
    
    public final kotlinx.coroutines.flow.Flow source;
    public final ProductProfileUseCase helper;
    /**
     * Only 0 selects UseCaseStateCollector; every other value, negative ones included, selects
     * UseCaseEventCollector.
     */
    public final int kind;
    
    public ProductPairedFlowMapper(kotlinx.coroutines.flow.b_2 upstream, ProductProfileUseCase helper, int kind) {
        super();
        this.source = upstream;
        this.helper = helper;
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
                Object result = source.a(new UseCaseStateCollector(collector, helper), continuation);
                // The suspended marker passes through unchanged, and any completed result becomes
                // Unit, as in ProductFlowMapper.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            default: {
                Object result = source.a(new UseCaseEventCollector(collector, helper), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
        }
    }
}
