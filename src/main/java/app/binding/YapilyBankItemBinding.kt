/*
 * Binds one YapilyBank to a list row: the title shows the bank name, and a click on the root
 * layout hands that bank to the view model's onBankClick. setBank stores the bank, ORs in bit 0x1
 * and requests a rebind, while invalidateAll sets 0x4. executeBindings copies and clears the flags
 * under synchronized(this). It refreshes the title when 0x1 or 0x4 is set, and attaches the click
 * listener only on a 0x4 pass.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.callbacks.ClickCallbackListener
import app.listener.ClickCallback
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBank
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyViewModel
import androidx.databinding.adapters.TextViewBindingAdapter

class YapilyBankItemBinding private constructor(view: View, bindings: Array<Any?>) :
    YapilyBankBinding(view, bindings[1] as TextView, null),
  ClickCallbackListener {

    /**
     * Three slots: 0 is the root layout, 1 the title TextView, and 2 the bank image view, located
     * through sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds))

    var dirtyFlags: Long = -1L

    val rootLayout: ConstraintLayout

    val clickListener: ClickCallback

    init {
        titleView.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        view.setTag(R.id.dataBinding, this)
        // Source id 1 is passed, but onClick ignores the id, since this row routes every click the
        // same way.
        clickListener = ClickCallback(1, 2, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setBank(bank: YapilyBank?) {
        this.bank = bank
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        // Notifies property id 184, then schedules the pass that updates the title.
        notifyPropertyChanged(184)
        requestRebind()
    }

    override fun onClick(_sourceId: Int) {
        // Reads the bank and the viewModel at click time, so a click before either is set does
        // nothing.
        val selectedBank: YapilyBank? = bank
        val viewModel: YapilyViewModel? = viewModel
        if (viewModel != null && selectedBank != null) {
            viewModel.onBankClick(selectedBank)
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val bank: YapilyBank? = bank
        // Example: setBank alone gives flags 0x1, which matches 0x5 and updates the title. It does
        // not match 0x4, so the listener is not re-attached. A null bank sets the title to null.
        val bankChanged = dirtyFlags and 0x5L
        val bankName: String? = if (bankChanged != 0L && bank != null) bank.name else null
        if (bankChanged != 0L) {
            TextViewBindingAdapter.setText(titleView, bankName)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            rootLayout.setOnClickListener(clickListener)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.bank_image_view, 2)
        }
    }
}
