/*
 * Fills a position details screen from two LiveData sources of PositionDetailsViewModel. header is
 * registered under local field id 0 and marked by dirty bit 0x1; state is registered under id 1
 * and marked by bit 0x2. executeBindings uses masks so that only the views fed by the changed
 * source are refreshed. Header texts go to six text views, each hidden when its text is null.
 * state drives the progress bar and the adapter's items, and bit 0x8 from invalidateAll refreshes
 * both groups and turns off nested scrolling.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindingAdapters
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.features.all.portfolio.position.PositionDetailsDelegates
import com.tormetor.android.stocks.features.all.portfolio.position.PositionDetailsViewModel
import com.tormetor.android.stocks.features.all.portfolio.position.PositionDetailsViewState
import com.tormetor.android.stocks.common.utils.extension.BoxedStringBindingAdapters
import androidx.core.view.isGone
import com.google.android.material.appbar.AppBarLayout
import identity.Identifiable
import ui.header.HeaderState

/**
 * The superclass receives indices 1 to 9, 11 and 12 of the mapped array; index 0 is the root
 * layout.
 */
class PositionDetailsBinding2 private constructor(root: View, components: Array<out Any?>) : PositionDetailsBinding(null, root, components[9] as AppBarLayout, components[7] as TextView, components[6] as TextView, components[4] as TextView, components[8] as ProgressBar, components[1] as RecyclerView, components[5] as TextView, components[3] as TextView, components[2] as TextView, components[11] as Toolbar, components[12] as View) {
    // Dirty bits: 0x1 header, 0x2 state, 0x8 initial bind.
    var mDirtyFlags: Long = -1

    /**
     * Maps 13 views: the tagged views from the layout and the four ids in sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 13, null, sViewsWithIds))

    /**
     * Every variable id is rejected with false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    /**
     * Handles local field 1, the state LiveData. fieldId 0 sets bit 0x2 and returns true; any
     * other value is ignored.
     */
    fun onChangeViewModelState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Replaces the pending bits with 0x8, which falls in both 0xd and 0xe. The next pass therefore
     * refreshes the header and state views and reapplies the scrolling setting.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Local field 0, the header LiveData, sets bit 0x1 here, and local field 1 goes to
     * onChangeViewModelState. Any other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onChangeViewModelState(fieldId)
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    override fun executeBindings() {
        var headerGetFooterText: BoxedString? = null
        var headerGetSecondaryText: BoxedString? = null
        var headerGetPrimaryText: BoxedString? = null
        var headerGetExtraText: BoxedString? = null
        var viewModelStateGetValueItems: List<*>? = null
        var viewModelStateGetValueIsLoading = false
        var notLoading = false
        var newFlags: Long
        var bankTransferState: HeaderState?
        var viewModelStateGetValue: PositionDetailsViewState?
        var viewModelHeader: LiveData<HeaderState>?
        var viewModelState: LiveData<PositionDetailsViewState>?
        synchronized(this) {
            // Taken and cleared under the lock, so changes that arrive mid-pass are kept for the
            // next pass.
            newFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: PositionDetailsViewModel? = this.viewModel
        // 0xd selects header work (bits 0x1, 0x4 and 0x8), and 0xe selects state work (bits 0x2,
        // 0x4 and 0x8). A header change alone sets 0x1: 0x1 and 0xd is nonzero while 0x1 and 0xe
        // is zero, so only the text views are touched.
        if ((newFlags and 0xfL != 0L)) {
            if ((newFlags and 0xdL != 0L)) {
                viewModelHeader = if (viewModel != null) viewModel.header else null
                // Registering under id 0 is what routes header changes to onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, viewModelHeader)
                bankTransferState = if (viewModelHeader != null) viewModelHeader.value else null
                if (bankTransferState != null) {
                    headerGetPrimaryText = bankTransferState.title
                    headerGetFooterText = bankTransferState.caption
                    headerGetSecondaryText = bankTransferState.subtitle
                    headerGetExtraText = bankTransferState.date
                }
            }
            if ((newFlags and 0xeL != 0L)) {
                if (viewModel != null) {
                    viewModelState = viewModel.state
                } else {
                    viewModelState = null
                }
                // Registered under id 1, matching the branch in onFieldChange that calls
                // onChangeViewModelState.
                updateLiveDataRegistration(1, viewModelState)
                viewModelStateGetValue = if (viewModelState != null) viewModelState.value else null
                if (viewModelStateGetValue != null) {
                    viewModelStateGetValueIsLoading = viewModelStateGetValue.isLoading
                    viewModelStateGetValueItems = viewModelStateGetValue.items
                }
                // With no state value, isLoading stays false, so notLoading is true and the
                // progress bar is hidden.
                notLoading = !viewModelStateGetValueIsLoading
            }
        }
        if ((newFlags and 0xdL != 0L)) {
            BoxedStringBindingAdapters.setText(titleText, headerGetSecondaryText)
            // Each text view is hidden when its text is null, so a missing value takes no space.
            titleText.isGone = headerGetSecondaryText == null
            BoxedStringBindingAdapters.setText(tickerText, headerGetPrimaryText)
            tickerText.isGone = headerGetPrimaryText == null
            BoxedStringBindingAdapters.setText(priceText, headerGetFooterText)
            priceText.isGone = headerGetFooterText == null
            BoxedStringBindingAdapters.setText(profitText, headerGetExtraText)
            profitText.isGone = headerGetExtraText == null
            BoxedStringBindingAdapters.setText(profitPercentText, headerGetSecondaryText)
            profitPercentText.isGone = headerGetSecondaryText == null
            BoxedStringBindingAdapters.setText(quantityText, headerGetPrimaryText)
            quantityText.isGone = headerGetPrimaryText == null
        }
        if ((newFlags and 0xeL != 0L)) {
            progressBar.isGone = notLoading
            val adapter = recyclerView.getAdapter()
            // Items are handed over only when the adapter is a PositionDetailsDelegates; with no
            // adapter, or one of another type, they are not applied.
            val positionAdapter = if (adapter is PositionDetailsDelegates) adapter else null
            if (positionAdapter != null) {
                positionAdapter.setItems(viewModelStateGetValueItems as List<Identifiable>?)
                // The served adapter's setItems only keeps the list: the rows shown are redrawn.
                positionAdapter.notifyDataSetChanged()
            }
        }
        if ((newFlags and 0x8L != 0L)) {
            // Applied only when bit 0x8 is set, and in this class only invalidateAll sets it.
            BindingAdapters.setNestedScrollingEnabled(recyclerView, false)
        }
    }

    companion object {
        /**
         * Maps the four ids to indices 9 to 12 of the mapped array.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.appbar, 9)
            sViewsWithIds.put(R.id.collapsibleToolbar, 10)
            sViewsWithIds.put(R.id.toolbar, 11)
            sViewsWithIds.put(R.id.toolbar_shadow, 12)
        }
    }

    init {
        // Clears the binding tags on the mapped views and tags the root with this binding;
        // invalidateAll then requests the first full pass.
        titleText.setTag(null)
        tickerText.setTag(null)
        priceText.setTag(null)
        (components[0] as ConstraintLayout).setTag(null)
        progressBar.setTag(null)
        recyclerView.setTag(null)
        profitText.setTag(null)
        profitPercentText.setTag(null)
        quantityText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
