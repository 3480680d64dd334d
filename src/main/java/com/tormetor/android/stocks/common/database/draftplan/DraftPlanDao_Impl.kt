package com.tormetor.android.stocks.common.database.draftplan

import android.database.Cursor
import androidx.camera.core.impl.utils.executor.h_2
import androidx.compose.foundation.text.u_2
import androidx.room.c0_2
import androidx.room.i0
import collection.LongSparseMap
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import converters.BigMoneyConverter
import converters.PlanMethodConverter
import app.raltatec.draft.LocalInvestmentItem
import java.math.BigDecimal

@Suppress(names = ["ktlint:standard:class-naming"])
class DraftPlanDao_Impl(
    val __db: c0_2,
) : DraftPlanDao() {
    var __moneyConverter: BigMoneyConverter? = null

    var __planMethodConverter: PlanMethodConverter? = null

    val __decimalConverter = retrofit2.a()

    val __insertionAdapterOfLocalDraftPlan = DraftPlanInsertionAdapter(this, __db, 0)

    val __insertionAdapterOfLocalInvestmentItem = DraftPlanInsertionAdapter(this, __db, 1)

    val __firstSharedStatement = DraftPlanSharedStatement(__db, 0)

    val __secondSharedStatement = DraftPlanSharedStatement(__db, 1)

    @Synchronized
    fun moneyConverter(): BigMoneyConverter {
        if (__moneyConverter == null) {
            __moneyConverter = __db.l[BigMoneyConverter::class.java] as BigMoneyConverter?
        }
        return __moneyConverter!!
    }

    /**
     * Appends to each list in _map the items whose planCreatorId equals its key. Rows whose key is
     * absent are skipped, and keys with no rows keep their lists unchanged.
     */
    fun fetchRelationshipLocalInvestmentItem(_map: LongSparseMap<ArrayList<LocalInvestmentItem>>) {
        if (_map.size() == 0) {
            return
        }
        // Large key sets are queried in batches of 999 keys.
        if (_map.size() > 999) {
            // 999 keys per query keeps the bound parameters within SQLite's default limit of 999.
            val _tmpInnerMap = LongSparseMap<ArrayList<LocalInvestmentItem>>(999)
            val _mapSize = _map.size()
            var _mapIndex = 0
            var _tmpIndex = 0
            // E.g. 2500 keys run as batches of 999, 999 and 502. The inner map holds the same list
            // objects, so results land in _map.
            while (_mapIndex < _mapSize) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == 999) {
                    fetchRelationshipLocalInvestmentItem(_tmpInnerMap)
                    // Only the inner map is emptied; the lists it held are still referenced from
                    // _map.
                    _tmpInnerMap.clear()
                    _tmpIndex = 0
                }
            }
            if (_tmpIndex > 0) {
                fetchRelationshipLocalInvestmentItem(_tmpInnerMap)
            }
            return
        }
        val _stringBuilder =
            StringBuilder(
                "SELECT `isin`,`name`,`amountToInvest`,`securityType`,`tobRate`,`countryCode`,`planCreatorId`,`itemId` FROM `LocalInvestmentItem` WHERE `planCreatorId` IN (",
            )
        val _inputSize = _map.size()
        // One placeholder per key, e.g. 3 keys give IN (?,?,?).
        for (i in 0 until _inputSize) {
            _stringBuilder.append("?")
            if (i < _inputSize - 1) {
                _stringBuilder.append(",")
            }
        }
        val _stmt = i0.b(_inputSize + 0, _stringBuilder.append(")").toString())
        // Keys are bound from index 1 in map order, matching the placeholders.
        var _argIndex = 1
        for (i in 0 until _map.size()) {
            _stmt.R(_argIndex, _map.keyAt(i))
            _argIndex++
        }
        val _cursor: Cursor = u_2.O(__db, _stmt, false)
        try {
            val _itemKeyIndex = h_2.h(_cursor, "planCreatorId")
            // With no planCreatorId column in the result, no list is filled.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getLong(_itemKeyIndex)
                var countryCode: String? = null
                val _tmpRelation = _map.get(_tmpKey, null)
                if (_tmpRelation != null) {
                    val isin = if (_cursor.isNull(0)) null else _cursor.getString(0)
                    val name = if (_cursor.isNull(1)) null else _cursor.getString(1)
                    val amountToInvestJson: String? =
                        if (_cursor.isNull(2)) {
                            null
                        } else {
                            _cursor.getString(2)
                        }
                    // A NULL amountToInvest column throws here through !!.
                    val amountToInvest =
                        moneyConverter().json.decodeFromString(BigMoney.serializer(), amountToInvestJson!!)
                    val securityType = if (_cursor.isNull(3)) null else _cursor.getString(3)
                    val tobRateText: String? =
                        if (_cursor.isNull(4)) {
                            null
                        } else {
                            _cursor.getString(4)
                        }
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
            // Runs on every exit, including the early return and decode exceptions.
            _cursor.close()
        }
    }
}
