/*
 * Binds the order details screen to an observable OrderDetailsBindings view model, whose loading
 * flag, list adapter and title drive the progress bar, recycler view and title text. setVariable
 * registers the view model as observed slot 0, so its property changes come back through
 * onFieldChange and onChangeViewModel as dirty bits. executeBindings then snapshots and clears the
 * bits under the lock and calls only the getters whose masks match. invalidateAll sets 0x10, which
 * every mask includes, and that bit alone also turns off nested scrolling and fixes the list size.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindingAdapters
import app.news.list.ImageUiModel
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.product.order.details.OrderDetailsBindings
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.core.view.isGone

/**
 * Slot 4, the toolbar, is found by id; slots 0 to 3 are the tagged container, list, title and
 * progress bar.
 */
class OrderDetailsBinding2 private constructor(
    viewRoot: View,
    bindings: Array<Any?>,
) : ProductOrderDetailsBinding(
    null,
    viewRoot,
    bindings[0] as ConstraintLayout,
    bindings[3] as ProgressBar,
    bindings[1] as RecyclerView,
    bindings[4] as Toolbar,
    bindings[2] as TextView,
) {

    constructor(viewRoot: View) : this(viewRoot, ViewDataBinding.mapBindings(null, viewRoot, 5, null, sViewsWithIds))

    private var _dirtyFlags: Long

    init {
        _dirtyFlags = -1L

        container.tag = null

        progressBar.tag = null

        recyclerView.tag = null

        titleView.tag = null

        viewRoot.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, observable: Any?): Boolean {
        // Every variableId is taken as the view model: the value is cast, observed as slot 0 and
        // stored, and true is returned.
        val presenter = observable as OrderDetailsBindings?
        updateRegistration(0, presenter)
        viewModel = presenter
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 1L
        }
        notifyPropertyChanged(179)
        requestRebind()
        return true
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        val vm = viewModel
        var adapter: ImageUiModel? = null
        var isLoading = false
        var title: String? = null
        if ((dirtyFlags and 0x1fL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                // The loading flag is negated: true keeps the progress bar visible, while false or
                // a null view model hides it.
                isLoading = !(vm?.isLoading() ?: false)
            }
            // With no view model the adapter and title stay null, so the list loses its adapter
            // and the title text is cleared.
            if (((dirtyFlags and 0x13L) != 0L) && vm != null) {
                adapter = vm.getAdapter()
            }
            if (((dirtyFlags and 0x15L) != 0L) && vm != null) {
                title = vm.getTitle()
            }
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            progressBar.isGone = isLoading
        }
        if ((dirtyFlags and 0x13L) != 0L) {
            BindingAdapters.setAdapter(recyclerView, adapter)
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            // These run only on a full invalidation, because only invalidateAll sets 0x10.
            BindingAdapters.setNestedScrollingEnabled(recyclerView, false)
            recyclerView.setHasFixedSize(true)
        }
        if ((dirtyFlags and 0x15L) != 0L) {
            TextViewBindingAdapter.setText(titleView, title)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return _dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 16 replaces pending bits, which is enough since every mask includes 0x10.
            _dirtyFlags = 16L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return this.onChangeViewModel(obj as OrderDetailsBindings?, fieldId)
        }
        return false
    }

    // Maps the changed property id of the view model to its dirty flag.
    private fun onChangeViewModel(changedViewModel: OrderDetailsBindings?, fieldId: Int): Boolean {
        // fieldId 0 sets bit 0x1, which all three read masks contain, so each getter is called
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 6) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 166) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 88) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.toolbar, 4)
        }
    }
}
