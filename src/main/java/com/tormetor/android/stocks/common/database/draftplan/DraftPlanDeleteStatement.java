/*
 * Supplies the SQL for a reusable Room delete statement. A queryType of 0 removes the
 * LocalDraftPlan row with the given id, and any other value removes every LocalInvestmentItem
 * whose planCreatorId matches. Callers bind the single parameter.
 */
package com.tormetor.android.stocks.common.database.draftplan;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DraftPlanDeleteStatement extends SharedSQLiteStatement {
    public final int queryType;

    public DraftPlanDeleteStatement(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        switch (this.queryType) {
            case 0:
                return "DELETE FROM LocalDraftPlan WHERE id = ?";
            default:
                return "DELETE FROM LocalInvestmentItem WHERE planCreatorId = ?";
        }
    }
}
