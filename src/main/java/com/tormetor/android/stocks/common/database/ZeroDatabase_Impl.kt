/*
 * Builds and runs the SQLite database behind ZeroDatabase on Room's runtime. createOpenHelper
 * wires in an open delegate that creates or drops the three tables and records the opened handle,
 * and the invalidation tracker watches those same tables. clearAllTables empties all three tables.
 * Each DAO is built on first request and reused for the life of this instance. DraftPlanDao_Impl
 * later pulls the two converters listed in getRequiredTypeConverters from this database.
 */
package com.tormetor.android.stocks.common.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.tormetor.android.stocks.common.database.draftplan.DraftPlanDao
import com.tormetor.android.stocks.common.database.draftplan.DraftPlanDao_Impl
import app.json.JsonHolder as BigMoneyConverter
import app.json.JsonWrapper as PlanMethodConverter
import app.tasks2.NewBadgeDao
import newbadge.NewBadgeDao_Impl

/** [ZeroDatabase] written out on Room's runtime, as its annotation processor would. */
@Suppress("ktlint:standard:package-naming")
class ZeroDatabase_Impl : ZeroDatabase() {
    @Volatile
    var _draftPlanDao: DraftPlanDao_Impl? = null

    /**
     * Follows the same lazy, lock-guarded pattern as _draftPlanDao and is filled by newBadgeDao().
     */
    @Volatile
    var _newBadgeDao: NewBadgeDao_Impl? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The open callback checks the stored schema against these two identity hashes.
        val _openCallback =
            RoomOpenHelper(config, OpenDelegate(), "95b7eaa4f48eca1463479c0d7d933b4b", "54b8137b8acfa2c008d21aa7421e0dbf")
        val _helperConfig =
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build()
        return config.sqliteOpenHelperFactory.create(_helperConfig)
    }

    /** Creates the three tables at schema version 3. */
    private inner class OpenDelegate : RoomOpenHelper.Delegate(3) {
        /**
         * Runs on a fresh database; IF NOT EXISTS keeps it harmless if a table is already present.
         */
        override fun createAllTables(db: SupportSQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `LocalDraftPlan` (`name` TEXT NOT NULL, `executionDay` INTEGER NOT NULL, " +
                    "`amountToInvest` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `paymentMethod` TEXT NOT NULL)",
            )
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `LocalInvestmentItem` (`isin` TEXT NOT NULL, `name` TEXT NOT NULL, " +
                    "`amountToInvest` TEXT NOT NULL, `securityType` TEXT NOT NULL, `tobRate` TEXT, `countryCode` TEXT, " +
                    "`planCreatorId` INTEGER NOT NULL, `itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            )
            db.execSQL("CREATE TABLE IF NOT EXISTS `LocalNewBadge` (`id` TEXT NOT NULL, `seen` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        }

        /**
         * Drops every table this delegate creates; IF EXISTS lets it run on a database that lacks
         * some of them.
         */
        override fun dropAllTables(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS `LocalDraftPlan`")
            db.execSQL("DROP TABLE IF EXISTS `LocalInvestmentItem`")
            db.execSQL("DROP TABLE IF EXISTS `LocalNewBadge`")
            // mCallbacks is null when no callbacks were added to the builder, and the safe call
            // then skips them.
            mCallbacks?.forEach { it.onDestructiveMigration(db) }
        }

        override fun onCreate(db: SupportSQLiteDatabase) {
            mCallbacks?.forEach { it.onCreate(db) }
        }

        override fun onOpen(db: SupportSQLiteDatabase) {
            // Records the open handle on the database object before the invalidation tracker is
            // set up on it and before any callbacks run.
            mDatabase = db
            internalInitInvalidationTracker(db)
            mCallbacks?.forEach { it.onOpen(db) }
        }

        /**
         * Returns a passing result without reading the tables.
         */
        override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
            RoomOpenHelper.ValidationResult(true, null)
    }

    /**
     * Tracks the three tables LocalDraftPlan, LocalInvestmentItem and LocalNewBadge, with both maps
     * left empty.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this,
            HashMap<String, String>(0),
            HashMap<String, Set<String>>(0),
            "LocalDraftPlan",
            "LocalInvestmentItem",
            "LocalNewBadge",
        )

    /**
     * Empties the three tables in one transaction, then checkpoints the write-ahead log and
     * compacts the file.
     */
    override fun clearAllTables() {
        // Room's assertion throws when this is called on the main thread, since the work below
        // blocks on disk I/O.
        assertNotMainThread()
        val _db = openHelper.writableDatabase
        try {
            beginTransaction()
            _db.execSQL("DELETE FROM `LocalDraftPlan`")
            _db.execSQL("DELETE FROM `LocalInvestmentItem`")
            _db.execSQL("DELETE FROM `LocalNewBadge`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // A full checkpoint moves write-ahead log pages into the main file; the returned
            // cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it is skipped while the caller still
            // holds an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * DraftPlanDao_Impl reads BigMoneyConverter and PlanMethodConverter from the database, so the
     * builder must be given both.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        // The map names, for each DAO, the converter classes the builder must supply; NewBadgeDao
        // needs none.
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(NewBadgeDao::class.java, emptyList())
        _typeConvertersMap.put(
            DraftPlanDao::class.java,
            listOf(BigMoneyConverter::class.java, PlanMethodConverter::class.java),
        )
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        emptyList()

    /**
     * Double-checked locking: the unlocked read returns an existing DAO, and the synchronized
     * block builds one only if another thread has not already done so.
     */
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
     * Uses the same pattern as newBadgeDao(); both getters lock on this database, so they never
     * build a DAO at the same time.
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
