/*
 * Declares the Room database that hands out two DAOs, one for new-badge flags and one for draft
 * plans.
 */
package com.tormetor.android.stocks.common.database

import androidx.room.RoomDatabase
import com.tormetor.android.stocks.common.database.draftplan.DraftPlanDao
import app.tasks2.NewBadgeDao

abstract class ZeroDatabase : RoomDatabase() {
    abstract fun newBadgeDao(): NewBadgeDao

    abstract fun draftPlanDao(): DraftPlanDao
}
