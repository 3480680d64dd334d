/*
 * Carries out DraftPlanDao's operations against Room. Inserts go through two insertion adapters
 * and deletes through two shared delete statements, and both JSON converters are fetched from the
 * database once and cached. getDraftPlans reads every plan row and collects their ids. It then
 * loads the matching investment items in batched IN queries through
 * fetchRelationshipLocalInvestmentItem and pairs each plan with its items. The two combined
 * operations wrap the base-class logic in one outer transaction, so their inner calls commit or
 * roll back together.
 */
package com.tormetor.android.stocks.common.database.draftplan

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.LongSparseArray as LongSparseMap
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanMethod
import app.json.JsonHolder as BigMoneyConverter
import app.json.JsonWrapper as PlanMethodConverter
import app.raltatec.draft.LocalDraftPlan
import app.raltatec.draft.LocalDraftPlanWithItems
import app.raltatec.draft.LocalInvestmentItem
import java.math.BigDecimal

/** [DraftPlanDao] written out on Room's runtime, as its annotation processor would. */
@Suppress(names = ["ktlint:standard:class-naming"])
class DraftPlanDao_Impl(
    val __db: RoomDatabase,
) : DraftPlanDao() {
    var __moneyConverter: BigMoneyConverter? = null

    var __planMethodConverter: PlanMethodConverter? = null

    /**
     * Writes plan rows; the adapter reads the converters back through this DAO.
     */
    val __insertionAdapterOfLocalDraftPlan = DraftPlanInsertionAdapter(this, __db, 0)

    val __insertionAdapterOfLocalInvestmentItem = DraftPlanInsertionAdapter(this, __db, 1)

    /**
     * Used only by deleteDraftPlan; each call acquires a statement from it and releases it
     * afterwards.
     */
    val __firstSharedStatement = DraftPlanDeleteStatement(__db, 0)

    /**
     * Used only by deleteInvestmentItems, in the same acquire-and-release way.
     */
    val __secondSharedStatement = DraftPlanDeleteStatement(__db, 1)

    /**
     * Synchronized so that concurrent readers and writers fetch the converter from the database
     * only once.
     */
    @Synchronized
    fun moneyConverter(): BigMoneyConverter {
        if (__moneyConverter == null) {
            __moneyConverter = __db.getTypeConverter(BigMoneyConverter::class.java)
        }
        return __moneyConverter!!
    }

    @Synchronized
    fun planMethodConverter(): PlanMethodConverter {
        if (__planMethodConverter == null) {
            __planMethodConverter = __db.getTypeConverter(PlanMethodConverter::class.java)
        }
        return __planMethodConverter!!
    }

    /**
     * Returns the row id reported for the inserted plan. Because of the nullif in the insert, a
     * plan id of 0 gets a fresh autoincrement id, while id 5 replaces row 5 and returns 5.
     */
    override suspend fun insertDraftPlan(plan: LocalDraftPlan): Long =
        CoroutinesRoom.execute(__db, true) {
            // The true flag above runs this on Room's transaction executor; the explicit
            // transaction makes the insert atomic and joins any outer one.
            __db.beginTransaction()
            try {
                val id = __insertionAdapterOfLocalDraftPlan.insertAndReturnId(plan)
                __db.setTransactionSuccessful()
                id
            } finally {
                __db.endTransaction()
            }
        }

    override suspend fun insertInvestmentItems(items: List<LocalInvestmentItem>) {
        CoroutinesRoom.execute(__db, true) {
            __db.beginTransaction()
            try {
                // Inserts the whole list inside one transaction, so a failure part-way leaves none
                // of the items written.
                __insertionAdapterOfLocalInvestmentItem.insert(items)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    }

    override suspend fun deleteDraftPlan(planId: Long) = delete(__firstSharedStatement, planId)

    override suspend fun deleteInvestmentItems(planId: Long) = delete(__secondSharedStatement, planId)

    private suspend fun delete(
        sharedStatement: DraftPlanDeleteStatement,
        planId: Long,
    ) {
        // The statement is bound before the transaction starts and released in the outer finally,
        // so it goes back even when the delete throws.
        CoroutinesRoom.execute(__db, true) {
            val statement: SupportSQLiteStatement = sharedStatement.acquire()
            statement.bindLong(1, planId)
            try {
                __db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                sharedStatement.release(statement)
            }
        }
    }

    /**
     * withTransaction puts all three base-class steps in one transaction; the begin/end calls
     * inside each inner method join it instead of committing on their own.
     */
    override suspend fun insertDraftPlanWithItems(
        plan: LocalDraftPlan,
        items: List<LocalInvestmentItem>,
    ) = __db.withTransaction { super.insertDraftPlanWithItems(plan, items) }

    override suspend fun deleteDraftPlanWithItems(planId: Long) =
        __db.withTransaction { super.deleteDraftPlanWithItems(planId) }

    override suspend fun getDraftPlans(): List<LocalDraftPlanWithItems> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM LocalDraftPlan", 0)
        return CoroutinesRoom.execute(__db, true, CancellationSignal()) {
            // One transaction spans both the plan read and the item queries, so they see the same
            // data.
            __db.beginTransaction()
            try {
                val cursor = query(__db, statement, true, null)
                try {
                    val nameIndex = getColumnIndexOrThrow(cursor, "name")
                    val executionDayIndex = getColumnIndexOrThrow(cursor, "executionDay")
                    val amountIndex = getColumnIndexOrThrow(cursor, "amountToInvest")
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val paymentMethodIndex = getColumnIndexOrThrow(cursor, "paymentMethod")
                    // Maps each plan id to an empty list that fetchRelationshipLocalInvestmentItem
                    // fills.
                    val itemsByPlan = LongSparseMap<ArrayList<LocalInvestmentItem>>()
                    while (cursor.moveToNext()) {
                        val key = cursor.getLong(idIndex)
                        // The null check keeps one list per id even if a key appears twice.
                        if (itemsByPlan.get(key) == null) itemsByPlan.put(key, ArrayList())
                    }
                    // Rewinds to before the first row so the second loop reads from the start
                    // again.
                    cursor.moveToPosition(-1)
                    fetchRelationshipLocalInvestmentItem(itemsByPlan)
                    val result = ArrayList<LocalDraftPlanWithItems>(cursor.count)
                    while (cursor.moveToNext()) {
                        // amountToInvest and paymentMethod are stored as JSON text and decoded
                        // with the cached converters' Json instances.
                        val plan =
                            LocalDraftPlan(
                                cursor.getString(nameIndex),
                                cursor.getInt(executionDayIndex),
                                moneyConverter().json.decodeFromString(BigMoney.serializer(), cursor.getString(amountIndex)),
                                cursor.getLong(idIndex),
                                planMethodConverter().json.decodeFromString(PlanMethod.serializer(), cursor.getString(paymentMethodIndex)),
                            )
                        // The fallback list applies only if the plan id is missing from the map,
                        // which the first pass prevents.
                        result.add(LocalDraftPlanWithItems(plan, itemsByPlan.get(plan.id) ?: ArrayList()))
                    }
                    __db.setTransactionSuccessful()
                    result
                } finally {
                    cursor.close()
                    statement.release()
                }
            } finally {
                __db.endTransaction()
            }
        }
    }

    /**
     * Fills the given lists in place with items whose planCreatorId is one of the map's keys; rows
     * for other keys are ignored.
     */
    fun fetchRelationshipLocalInvestmentItem(_map: LongSparseMap<ArrayList<LocalInvestmentItem>>) {
        if (_map.size() == 0) {
            return
        }
        // Large key sets are queried in batches of 999 keys.
        if (_map.size() > 999) {
            // Chunking keeps each query under SQLite's 999 bound-parameter limit. For example,
            // 2100 keys run as 999 and 999 inside the loop, then the remaining 102 after it.
            val _tmpInnerMap = LongSparseMap<ArrayList<LocalInvestmentItem>>(999)
            val _mapSize = _map.size()
            var _mapIndex = 0
            var _tmpIndex = 0
            while (_mapIndex < _mapSize) {
                // The chunk holds the same list objects as _map, so filling a chunk fills the
                // caller's lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == 999) {
                    fetchRelationshipLocalInvestmentItem(_tmpInnerMap)
                    _tmpInnerMap.clear()
                    _tmpIndex = 0
                }
            }
            // Sends the final partial chunk; when the key count is an exact multiple of 999,
            // nothing is left to send.
            if (_tmpIndex > 0) {
                fetchRelationshipLocalInvestmentItem(_tmpInnerMap)
            }
            return
        }
        // The selected column order is fixed, and the reads below use positions 0 to 7 to match
        // it.
        val _stringBuilder =
            StringBuilder(
                "SELECT `isin`,`name`,`amountToInvest`,`securityType`,`tobRate`,`countryCode`,`planCreatorId`,`itemId` FROM `LocalInvestmentItem` WHERE `planCreatorId` IN (",
            )
        val _inputSize = _map.size()
        // Adds one placeholder per key, joined by commas; for example, three keys give IN (?,?,?).
        for (i in 0 until _inputSize) {
            _stringBuilder.append("?")
            if (i < _inputSize - 1) {
                _stringBuilder.append(",")
            }
        }
        val _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize + 0)
        var _argIndex = 1
        for (i in 0 until _map.size()) {
            _stmt.bindLong(_argIndex, _map.keyAt(i))
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            // If the planCreatorId column is not found, the method returns with nothing added, and
            // the finally still closes the cursor and releases the statement.
            val _itemKeyIndex = getColumnIndex(_cursor, "planCreatorId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getLong(_itemKeyIndex)
                var countryCode: String? = null
                val _tmpRelation = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val isin = _cursor.getString(0)
                    val name = _cursor.getString(1)
                    val amountToInvestJson: String? =
                        if (_cursor.isNull(2)) {
                            null
                        } else {
                            _cursor.getString(2)
                        }
                    // Money is stored as JSON text and decoded with the same converter the
                    // insertion adapter encodes with.
                    val amountToInvest =
                        moneyConverter().json.decodeFromString(BigMoney.serializer(), amountToInvestJson!!)
                    val securityType = _cursor.getString(3)
                    val tobRateText: String? =
                        if (_cursor.isNull(4)) {
                            null
                        } else {
                            _cursor.getString(4)
                        }
                    // tobRate is stored as the text form of a BigDecimal and parsed back; a null
                    // column yields a null rate.
                    val tobRate = if (tobRateText != null) BigDecimal(tobRateText) else null
                    if (!_cursor.isNull(5)) {
                        countryCode = _cursor.getString(5)
                    }
                    val planCreatorId = _cursor.getLong(6)
                    val itemId = _cursor.getLong(7)
                    _tmpRelation.add(
                        LocalInvestmentItem(
                            isin,
                            name,
                            amountToInvest,
                            securityType,
                            tobRate,
                            countryCode,
                            planCreatorId,
                            itemId,
                        ),
                    )
                }
            }
        } finally {
            _cursor.close()
            _stmt.release()
        }
    }
}
