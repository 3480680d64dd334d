/*
 * Confirms the search selection: it reports how many ETF, equity and crypto products were chosen
 * to analytics, then hands the chosen investment items to the view model, which emits them from
 * its coroutine scope.
 */
package com.tormetor.android.stocks.features.raltatec.search

import app.analytics.events.SavingsPlanSelectedSecurities
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanState
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanType
import java.math.BigDecimal
import kotlinx.coroutines.launch

internal class OnSelectClickAction(
    private val receiver: SavingsPlanSearchViewModel,
) : () -> Unit {
    override fun invoke() {
        // A type with no selected product is absent from the grouped map and is reported as 0.
        val selectedProducts = receiver.state.value.selectedProducts.map { it.item }
            .asSequence()
            .groupBy { it.securityType }.mapValues { it.value.size }

        receiver.analyticsManager.setScreenListener(
            SavingsPlanSelectedSecurities(
                selectedProducts[SecurityType.ETF] ?: 0,
                selectedProducts[SecurityType.EQTY] ?: 0,
                selectedProducts[SecurityType.CRYPTO] ?: 0,
            )
        )

        val items = receiver.state.value.selectedProducts
            .map(Product::item)
            .toMutableList()
            .adjustDefaultAmount(receiver.initialState)
        // The emit runs in viewModelScope, so it is cancelled when the view model is cleared.
        receiver.viewModelScope.launch { receiver.emitSelection(items) }
    }

    // A new plan built from scratch splits the default amount evenly over the selected items.
    fun MutableList<InvestmentItem>.adjustDefaultAmount(
        initialState: SavingsPlanState.Loaded,
    ) = apply {
        // Rebalances only for a scratch plan with no existing items and at least one selection;
        // the size check also prevents dividing by zero.
        if (initialState.type is SavingsPlanType.Scratch && initialState.items.isEmpty() && isNotEmpty()) {
            val defaultAmount = SavingsPlanType.Scratch.defaultAmount
            // Every item gets the same rounded share, e.g. 100.00 split over 3 at two decimals
            // gives 33.33 each, 99.99 in total.
            val rebalancedDefaultAmount =
                defaultAmount.amount.divide(BigDecimal(size), BigMoney.roundingHalfUp)
            forEachIndexed { index, item ->
                set(
                    index,
                    item.copy(
                        amountToInvest = BigMoney(defaultAmount.currency, defaultAmount.decimals, rebalancedDefaultAmount),
                    ),
                )
            }
        }
    }
}
