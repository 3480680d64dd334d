/*
 * Builds ZeroDatabase with Room, registering the two JSON type converters on the serialisation
 * module's Json. The draft test inserts a plan with two items and reads it back. It then inserts
 * again under the saved id and checks that the row keeps its id while its name, payment method and
 * items are replaced. The badge test checks that inserting a new badge list leaves any badge
 * absent from it no longer new. The database is closed after each test.
 */
package com.tormetor.android.stocks.common.database

import androidx.room.Room
import app.json.JsonHolder
import app.json.JsonWrapper
import app.raltatec.draft.LocalDraftPlan
import app.raltatec.draft.LocalInvestmentItem
import com.tormetor.android.stocks.common.database.draftplan.datasource.DraftPlanLocalDataSource
import com.tormetor.android.stocks.common.database.newbadge.datasource.NewBadgeLocalDataSource
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanMethod
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethodType
import com.tormetor.android.stocks.common.serialisation.di.SerialisationModule
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import newbadge.BadgeRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's Room database, built as the app module builds it, with drafts and new badges. */
@RunWith(RobolectricTestRunner::class)
class ZeroDatabaseTest {
    private val json = SerialisationModule.provideJson()
    private val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ZeroDatabase::class.java, "ZeroDatabase")
        .addTypeConverter(JsonHolder(json))
        .addTypeConverter(JsonWrapper(json))
        .build()

    @After
    fun tearDown() = database.close()

    private fun eur(amount: String) = BigMoney("EUR", 2, BigDecimal(amount))

    /**
     * Every item uses its ISIN as both of its first two arguments and shares the same rate, so
     * only the ISIN and the amount tell items apart.
     */
    private fun item(isin: String, amount: String) =
        LocalInvestmentItem(isin, isin, eur(amount), "ETF", BigDecimal("0.0012"), "IE", 0, 0)

    /** A resumed draft saved again under its id keeps the id and takes the new plan (SavingsPlanMainActivityTest saves, resumes and deletes one). */
    @Test
    fun savingADraftAgainReplacesIt() = runBlocking {
        val drafts = DraftPlanLocalDataSource(database.draftPlanDao())
        val method = PlanMethod(PlanPaymentMethodType.Manual)
        // The first insert passes 0 as the draft id; the second passes the id read back, which is
        // what makes it a replacement rather than a second draft.
        drafts.dao.insertDraftPlanWithItems(LocalDraftPlan("Draft", 3, eur("80"), 0, method), listOf(item("A", "50"), item("B", "30")))
        val saved = drafts.getDraftPlans().single()
        // BigDecimal equality also compares scale, so this checks that 0.0012 comes back with its
        // four decimal places.
        assertEquals(BigDecimal("0.0012"), saved.detailedPlan.items.first().tobRate)

        drafts.dao.insertDraftPlanWithItems(LocalDraftPlan("Draft 2", 3, eur("40"), saved.draftId.toLong(), method), listOf(item("C", "40")))
        val resumed = drafts.getDraftPlans().single()
        // Only C remaining shows that the items A and B were removed rather than kept beside the
        // new one.
        assertEquals(saved.draftId to listOf("C"), resumed.draftId to resumed.detailedPlan.items.map { it.isin })
        assertEquals("Draft 2" to method, resumed.detailedPlan.name to resumed.detailedPlan.paymentMethod)
    }

    @Test
    fun newBadgesAreReplacedAndUnseen() = runBlocking {
        val badges = NewBadgeLocalDataSource(database.newBadgeDao())
        badges.insertBadges(listOf(BadgeRecord("plans"), BadgeRecord("crypto")))
        assertTrue(badges.hasNewBadge("plans"))
        // After this insert lists only crypto, plans is no longer reported as new.
        badges.insertBadges(listOf(BadgeRecord("crypto")))
        assertFalse(badges.hasNewBadge("plans"))
        // A null badge id never counts as new.
        assertFalse(badges.hasNewBadge(null))
    }
}
