/*
 * Packages one deletion keyed by planId as a Callable, with type choosing the action and owner
 * supplying the object it acts on. For types 0 and 1, call runs deleteDraftPlan, which casts owner
 * to DraftPlanDao_Impl and executes one of that DAO's shared delete statements inside a database
 * transaction, with planId bound, then returns Unit. Any other type treats owner as an l_2 and
 * passes it a Bundle, returning null instead.
 */
package com.tormetor.android.stocks.common.database.draftplan;

import android.os.Bundle;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.firebase.crashlytics.internal.common.l_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DraftPlanDeleteCallable implements Callable {
    public final Object owner;
    public final long planId;
    // 0: delete the draft plan, 1: delete its investment items, otherwise log a fatal event
    public final int type;

    public DraftPlanDeleteCallable(Object owner, long planId, int type) {
        this.type = type;
        this.owner = owner;
        this.planId = planId;
    }

    /**
     * Type 0 uses the DAO's draftPlanCallable statement and every other type uses its
     * investmentItemCallable statement. The same statement object is both acquired and later
     * released.
     */
    public final Unit deleteDraftPlan() {
        SharedSQLiteStatement statement;
        SharedSQLiteStatement releaseStatement;
        Unit unit = Unit.INSTANCE;
        int queryType = this.type;
        long planId = this.planId;
        Object owner = this.owner;
        switch (queryType) {
            case 0:
                DraftPlanDao_Impl draftPlanDao_Impl = (DraftPlanDao_Impl) owner;
                statement = draftPlanDao_Impl.draftPlanCallable;
                releaseStatement = draftPlanDao_Impl.draftPlanCallable;
                SupportSQLiteStatement acquired = statement.acquire();
                // Binds planId to the first placeholder; SQLite numbers placeholders from 1.
                acquired.bindLong(1, planId);
                try {
                    draftPlanDao_Impl.database.beginTransaction();
                    try {
                        acquired.executeUpdateDelete();
                        // Marking success before endTransaction commits the delete. If
                        // executeUpdateDelete throws, this line is skipped and endTransaction
                        // rolls the change back.
                        draftPlanDao_Impl.database.setTransactionSuccessful();
                    } finally {
                        draftPlanDao_Impl.database.endTransaction();
                    }
                } finally {
                    // Release runs even when the transaction fails, so the shared statement
                    // returns to its owner and can be acquired again.
                    releaseStatement.release(acquired);
                }
                break;
            default:
                DraftPlanDao_Impl draftPlanDao_Impl2 = (DraftPlanDao_Impl) owner;
                statement = draftPlanDao_Impl2.investmentItemCallable;
                releaseStatement = draftPlanDao_Impl2.investmentItemCallable;
                SupportSQLiteStatement acquired2 = statement.acquire();
                acquired2.bindLong(1, planId);
                try {
                    draftPlanDao_Impl2.database.beginTransaction();
                    try {
                        acquired2.executeUpdateDelete();
                        draftPlanDao_Impl2.database.setTransactionSuccessful();
                    } finally {
                        draftPlanDao_Impl2.database.endTransaction();
                    }
                } finally {
                    releaseStatement.release(acquired2);
                }
                break;
        }
        return unit;
    }

    @Override
    public final Object call() {
        int queryType = this.type;
        Unit unit = Unit.INSTANCE;
        switch (queryType) {
            case 0:
                deleteDraftPlan();
                return unit;
            case 1:
                deleteDraftPlan();
                return unit;
            default:
                Bundle bundle = new Bundle();
                bundle.putInt("fatal", 1);
                // The planId field goes under the "timestamp" key, next to a "fatal" flag of 1.
                bundle.putLong("timestamp", this.planId);
                ((l_2) this.owner).k.m(bundle);
                return null;
        }
    }
}
