/*
 * Identifies which kind of savings plan a flow works on. Each case exposes a day, a name and a
 * payment method, and all four cases are parcelable so the type can travel in Bundles.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanMethod
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

sealed class SavingsPlanType(
    open val day: Int,
    open val name: String,
    open val method: PlanMethod,
) : Parcelable {

    /**
     * Draft and Existing take day, name and method from the plan's executionDay, name and
     * paymentMethod instead of declaring them.
     */
    @Parcelize
    data class Draft(val id: Int, val plan: DetailedPlan) :
        SavingsPlanType(plan.executionDay, plan.name, plan.paymentMethod)

    @Parcelize
    data class Existing(val plan: DetailedPlan) :
        SavingsPlanType(plan.executionDay, plan.name, plan.paymentMethod)

    @Parcelize
    data class Contentful(override val name: String, override val day: Int, override val method: PlanMethod) :
        SavingsPlanType(day, name, method)

    @Parcelize
    data class Scratch(override val name: String, override val day: Int, override val method: PlanMethod) :
        SavingsPlanType(day, name, method) {

        companion object {

            /**
             * Shared default amount built from the EUR currency code and 200.
             */
            val defaultAmount: BigMoney = BigMoney("EUR", 2, BigDecimal("200"))
        }
    }
}
