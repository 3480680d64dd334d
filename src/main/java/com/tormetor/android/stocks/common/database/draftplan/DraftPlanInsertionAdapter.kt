/*
 * Turns LocalDraftPlan and LocalInvestmentItem objects into rows for Room's insert-or-replace
 * statements. Money and payment-method fields are encoded as JSON through the owning DAO's cached
 * converters.
 */
package com.tormetor.android.stocks.common.database.draftplan

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement as SqliteStatement
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanMethod
import app.raltatec.draft.LocalDraftPlan
import app.raltatec.draft.LocalInvestmentItem

/**
 * One adapter serves both tables: classId 0 writes LocalDraftPlan, any other value writes
 * LocalInvestmentItem. The column order in createQuery() must match the bind indexes in bind().
 */
class DraftPlanInsertionAdapter(
    val dao: DraftPlanDao_Impl,
    database: RoomDatabase,
    val classId: Int,
) : EntityInsertionAdapter<Any>(database) {
    /**
     * Room calls this to get the statement text; OR REPLACE means a row with an existing primary
     * key is overwritten instead of failing.
     */
    override fun createQuery(): String =
        when (classId) {
            // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite assigns the next
            // autoincrement id instead of writing row 0; any other id replaces that row.
            0 ->
                "INSERT OR REPLACE INTO `LocalDraftPlan` (`name`,`executionDay`,`amountToInvest`,`id`,`paymentMethod`)" +
                    " VALUES (?,?,?,nullif(?, 0),?)"
            else ->
                "INSERT OR REPLACE INTO `LocalInvestmentItem` (`isin`,`name`,`amountToInvest`,`securityType`," +
                    "`tobRate`,`countryCode`,`planCreatorId`,`itemId`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))"
        }

    /**
     * Called once per entity with the prepared statement; the cast below throws ClassCastException
     * if the entity does not match classId.
     */
    override fun bind(
        statement: SqliteStatement,
        entity: Any,
    ) {
        // Bind indexes are 1-based and follow the column lists in createQuery().
        when (classId) {
            0 -> {
                val draftPlan = entity as LocalDraftPlan
                if (draftPlan.name == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, draftPlan.name)
                }
                statement.bindLong(2, draftPlan.executionDay.toLong())
                // The converter's Json instance turns the BigMoney into text for the TEXT column,
                // matching the decoding in DraftPlanDao_Impl.
                val amountToInvestJson = dao.moneyConverter().json
                val _tmp = amountToInvestJson.encodeToString(BigMoney.serializer(), draftPlan.amountToInvest)
                statement.bindString(3, _tmp)
                // Binding 0 here takes the nullif path in the insert and yields a new id.
                statement.bindLong(4, draftPlan.id)
                // The payment method is serialized the same way through the second converter.
                val holderJson = dao.planMethodConverter().json
                val _tmp_1 = holderJson.encodeToString(PlanMethod.serializer(), draftPlan.paymentMethod)
                statement.bindString(5, _tmp_1)
            }
            else -> {
                val investmentItem = entity as LocalInvestmentItem
                if (investmentItem.isin == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, investmentItem.isin)
                }
                if (investmentItem.name == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, investmentItem.name)
                }
                val amountToInvestJson_1 = dao.moneyConverter().json
                val _tmp_2 = amountToInvestJson_1.encodeToString(BigMoney.serializer(), investmentItem.amountToInvest)
                statement.bindString(3, _tmp_2)
                if (investmentItem.securityType == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, investmentItem.securityType)
                }
                // BigDecimal.toString() stores the rate as text, which the reader parses back with
                // the BigDecimal constructor; a null rate becomes SQL NULL.
                val _tmp_3 = investmentItem.tobRate?.toString()
                if (_tmp_3 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp_3)
                }
                if (investmentItem.countryCode == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, investmentItem.countryCode)
                }
                // planCreatorId is bound as given; insertDraftPlanWithItems sets it to the plan's
                // stored id before the items reach this adapter.
                statement.bindLong(7, investmentItem.planCreatorId)
                // An itemId of 0 also passes through nullif, so new items get fresh ids.
                statement.bindLong(8, investmentItem.itemId)
            }
        }
    }
}
