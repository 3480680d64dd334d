package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import api.StandInApis.Companion.awaitMain
import backend.BackendPlan
import backend.BackendPlanItem
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.viewModel
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.BoxedString
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * I11: the Plans tab's model, as the app makes it for the tab, lists the user's plans; a plan opens
 * for editing, the add button starts a new one.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class PlansTabTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun plansOpenForEditingAndAddStartsOne() {
        app.server.savingsPlans.plansOf(app.user).plans["p1"] =
            BackendPlan("p1", "World", 5, "MANUAL", listOf(BackendPlanItem("IE00B4L5Y983", BigDecimal("50"))))
        val model = viewModel(app.home as ComponentActivity, PlansViewModel::class.java, null)
        val events = mutableListOf<PlanTabState>()
        model.viewModelScope.launch { model.navigationEvents.collect { events += it } }
        model.loadData()
        awaitMain { model.state.value is PlansList }
        val plans = (model.state.value as PlansList).plans
        assertEquals(listOf(BoxedString.Plain("World")), plans.filterIsInstance<ExistingPlan>().map { it.title })
        assertEquals(AddNewPlanItem.instance, plans.last())
        model.onPlanClick(plans.first() as PlanTabItem)
        awaitMain { events.size == 1 }
        model.navigateToCreateNewPlan()
        awaitMain { events.size == 2 }
        assertEquals(listOf(EditPlan("p1"), PlanTabEmptyState.instance), events)
    }
}
