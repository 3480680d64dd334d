/*
 * Captures a DAO and a plan id as a one-argument function. When invoked with a Continuation, it
 * forwards all three to DraftPlanTransactions.deleteDraftPlanWithItems$lambda$1 and returns that
 * result unchanged.
 */
package com.tormetor.android.stocks.common.database.draftplan;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DraftPlanDeleteTransaction implements Function1 {
    public final DraftPlanDao_Impl database;
    public final long planId;

    public DraftPlanDeleteTransaction(DraftPlanDao_Impl draftPlanDao_Impl, long planId) {
        this.database = draftPlanDao_Impl;
        this.planId = planId;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return DraftPlanTransactions.deleteDraftPlanWithItems$lambda$1(this.database, this.planId, continuation);
    }
}
