/*
 * Captures a DAO, a draft plan and its investment items as a one-argument function. It forwards
 * them, along with the Continuation it is invoked with, to
 * DraftPlanTransactions.insertDraftPlanWithItems$lambda$0 and returns that call's result.
 */
package com.tormetor.android.stocks.common.database.draftplan;

import java.util.ArrayList;
import java.util.List;

import app.raltatec.draft.LocalDraftPlan;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DraftPlanInsertTransaction implements Function1 {
    public final DraftPlanDao_Impl database;
    public final LocalDraftPlan dataSource;
    public final List investmentItems;

    public DraftPlanInsertTransaction(DraftPlanDao_Impl draftPlanDao_Impl, LocalDraftPlan localDraftPlan, ArrayList arrayList) {
        this.database = draftPlanDao_Impl;
        this.dataSource = localDraftPlan;
        // The list reference is kept exactly as passed, so changes the caller makes to it before
        // invoke reach the forwarded call.
        this.investmentItems = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return DraftPlanTransactions.insertDraftPlanWithItems$lambda$0(this.database, this.dataSource, this.investmentItems, continuation);
    }
}
