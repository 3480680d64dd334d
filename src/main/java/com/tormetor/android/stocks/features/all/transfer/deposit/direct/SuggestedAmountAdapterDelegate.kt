/*
 * Binds each SuggestedAmountItem to layout_suggested_amount_view through a
 * DirectTransferAmountsObservable. Binding fills in the formatted amount, a tap callback and a
 * background drawable taken from the item.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct

import android.content.Context
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.utils.format.currency.formatMoney
import androidx.core.content.ContextCompat
import app.binding.DepositDirectItemBinding
import app.news.list.ItemBindingDelegate
import app.money.format.LocalizedFormatter

class SuggestedAmountAdapterDelegate(
    private val numberFormatter: LocalizedFormatter?,
    private val onAmountSelected: ((BigMoney) -> Unit)?,
    private val context: Context,
) : ItemBindingDelegate<SuggestedAmountItem, DepositDirectItemBinding, DirectTransferAmountsObservable>(
    SuggestedAmountItem::class.java
) {

    /**
     * The passed binding is not used. Each call returns a new, empty observable, which bindItem
     * then fills.
     */
    override fun createBinding(binding: DepositDirectItemBinding): DirectTransferAmountsObservable {
        return DirectTransferAmountsObservable()
    }

    override fun getLayoutId(): Int = R.layout.layout_suggested_amount_view

    override fun bindItem(viewBinder: DirectTransferAmountsObservable, item: SuggestedAmountItem) {
        // This is null when no formatter was supplied, which leaves the displayed text null.
        val formattedAmount = numberFormatter?.formatMoney(item.amount)

        viewBinder.text = formattedAmount
        // The lambda captures this item's amount, so the callback reports the amount of the row it
        // is bound to. A null onAmountSelected makes the tap do nothing.
        viewBinder.onAmountChanged = { onAmountSelected?.invoke(item.amount) }
        viewBinder.background = ContextCompat.getDrawable(context, item.iconResId)
    }
}
