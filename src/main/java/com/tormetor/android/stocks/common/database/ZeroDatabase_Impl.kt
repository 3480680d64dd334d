package com.tormetor.android.stocks.common.database

import androidx.room.g_2
import androidx.room.h0
import androidx.room.q_2
import androidx.work.impl.x_2
import androidx.work.impl.y_2
import com.tormetor.android.stocks.common.database.draftplan.DraftPlanDao
import com.tormetor.android.stocks.common.database.draftplan.DraftPlanDao_Impl
import converters.BigMoneyConverter
import converters.PlanMethodConverter
import app.tasks2.NewBadgeDao
import newbadge.NewBadgeDao_Impl
import sqlite.SqliteOpenHelper
import sqlite.SqliteOpenHelperConfiguration

@Suppress("ktlint:standard:package-naming")
class ZeroDatabase_Impl : ZeroDatabase() {
    @Volatile
    var _draftPlanDao: DraftPlanDao_Impl? = null

    @Volatile
    var _newBadgeDao: NewBadgeDao_Impl? = null

    override fun e(config: g_2): SqliteOpenHelper {
        // The open callback is built from config, this database and two fixed strings that are
        // passed through unchanged.
        val _openCallback = h0(config, y_2(this, 3, 1), "95b7eaa4f48eca1463479c0d7d933b4b", "54b8137b8acfa2c008d21aa7421e0dbf")
        val _helperConfig = SqliteOpenHelperConfiguration(config.a, config.b, _openCallback, false, false)
        val _helper = config.c.create(_helperConfig)
        return _helper
    }

    /**
     * Names the three tables LocalDraftPlan, LocalInvestmentItem and LocalNewBadge, with both maps
     * left empty.
     */
    override fun d(): q_2 =
        q_2(
            this,
            HashMap<String, String>(0),
            HashMap<String, Set<String>>(0),
            "LocalDraftPlan",
            "LocalInvestmentItem",
            "LocalNewBadge",
        )

    /**
     * DraftPlanDao_Impl looks up BigMoneyConverter and PlanMethodConverter by class from __db.l
     * and applies !! to the result, so a null lookup throws there.
     */
    override fun i(): MutableMap<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(NewBadgeDao::class.java, emptyList())
        _typeConvertersMap.put(
            DraftPlanDao::class.java,
            listOf(BigMoneyConverter::class.java, PlanMethodConverter::class.java),
        )
        return _typeConvertersMap
    }

    /**
     * No auto-migration spec classes, so this set is always empty.
     */
    override fun h(): MutableSet<Class<*>> {
        val _autoMigrationSpecsSet = HashSet<Class<*>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Always returns exactly one entry, x_2(1); autoMigrationSpecs is not read.
     */
    override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): MutableList<Any> {
        val _autoMigrations = mutableListOf<Any>()
        _autoMigrations.add(x_2(1))
        return _autoMigrations
    }

    override fun newBadgeDao(): NewBadgeDao {
        _newBadgeDao?.let { return it }
        synchronized(this) {
            if (_newBadgeDao == null) {
                _newBadgeDao = NewBadgeDao_Impl(this)
            }
            return _newBadgeDao!!
        }
    }

    /**
     * Same pattern as newBadgeDao, locking on this database instance.
     */
    override fun draftPlanDao(): DraftPlanDao {
        _draftPlanDao?.let { return it }
        synchronized(this) {
            if (_draftPlanDao == null) {
                _draftPlanDao = DraftPlanDao_Impl(this)
            }
            return _draftPlanDao!!
        }
    }
}
